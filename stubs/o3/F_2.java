// Stand-in for a Cast session holding its launch configuration K (not served here): only what the merged callbacks of app.callbacks.CallbackHub name.
package o3;

public class F_2 {
    public E_2 K;
}
