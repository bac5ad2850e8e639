package z1;

/** media3-session's MediaUtils under its shortened name: f sets the resumed items on the player (none in this app). */
public final class S0_2 {
    private S0_2() {
    }

    public static void f(Object player, c0_2 items) {
    }
}
