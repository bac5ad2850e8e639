package futures;

import com.google.common.util.concurrent.AsyncFunction;

/** Guava's AsyncFunction returning a PendingResult. */
public interface AsyncTransform extends AsyncFunction {
    @Override
    PendingResult apply(Object input);
}
