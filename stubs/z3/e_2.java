// Stand-in for a Play services client (u gives its service) (not served here): only what the merged callbacks of app.callbacks.CallbackHub name.
package z3;

public class e_2 {
    public Object service;

    public Object u() {
        return service;
    }
}
