package adutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Mobile Ads internal background executor (Mobile Ads is not served). */
public final class AdExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
}
