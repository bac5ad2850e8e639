package H0;

/** media3's PositionHolder under its shortened name: a is the position the extractor asks to seek to. */
public final class N_2 {
    public long a;
}
