// Stand-in for a Facebook native-ad mapper of an ads mediation adapter (not served here): only what the merged callbacks of app.callbacks.CallbackHub name.
package z2;

public class e_2 {
    public b3.r_2 u;
}
