package concurrent;

/** A future's callback (Guava FutureCallback: onSuccess / onFailure). */
public interface ResultCallback {
    void onResult(Object result);

    void onError(Throwable error);
}
