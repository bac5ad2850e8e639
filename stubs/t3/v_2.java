// Stand-in for Cast's client implementation (not served here): only what the merged callbacks of app.callbacks.CallbackHub name.
package t3;

public class v_2 extends z3.e_2 {
}
