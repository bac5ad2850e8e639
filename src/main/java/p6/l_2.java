package p6;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.connection.RealConnectionPool;

/** OkHttp's connection pool under its shortened name, with OkHttp's defaults: 5 idle connections kept 5 minutes. */
public final class l_2 {
    public final RealConnectionPool pool;

    public l_2(o6.d_2 taskRunner, TimeUnit timeUnit) {
        this.pool = new RealConnectionPool(taskRunner.runner, 5, 5L, timeUnit);
    }
}
