// Stand-in for a DataTransport schedule callback (not served here): only what the merged callbacks of app.callbacks.CallbackHub name.
package A0;

public final class v_2 {
    public final int kind;

    public v_2(int kind) {
        this.kind = kind;
    }
}
