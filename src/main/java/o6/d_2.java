package o6;

import okhttp3.internal.concurrent.TaskRunner;

/** OkHttp's TaskRunner under its shortened name: h is the shared instance. */
public final class d_2 {
    public static final d_2 h = new d_2();
    public final TaskRunner runner = TaskRunner.INSTANCE;

    private d_2() {
    }
}
