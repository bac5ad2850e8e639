package session;

/** media3-session internal: a player command result code. */
public final class PlayerResult {
    public final int resultCode;

    public PlayerResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
