package G4;

/** Guava's SettableFuture under its shortened name. */
public final class r_2 extends m_2 {
}
