package m6;

import java.util.concurrent.ThreadFactory;

/** OkHttp's named thread factory under its shortened name. */
public interface a_2 extends ThreadFactory {
}
