package G4;

/** Guava's FutureCallback under its shortened name (b = onSuccess, k = onFailure). */
public interface p_2 {
    void b(Object result);

    void k(Throwable error);
}
