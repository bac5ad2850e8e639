// Stand-in for a Cast pending result (b0 sets it, o is its client) (not served here): only what the merged callbacks of app.callbacks.CallbackHub name.
package q3;

public class u_2 {
    public h_2 o;
    public s_2 result;

    public void b0(s_2 value) {
        if (result != null) {
            throw new IllegalStateException("Result already set");
        }
        result = value;
    }
}
