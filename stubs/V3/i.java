// Stand-in for Play services' TaskCompletionSource (b sets the result) (not served here): only what the merged callbacks of app.callbacks.CallbackHub name.
package V3;

public class i {
    public Object result;

    public void b(Object value) {
        result = value;
    }
}
