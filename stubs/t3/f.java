// Stand-in for Cast's service proxy (not served here): only what the merged callbacks of app.callbacks.CallbackHub name.
package t3;

public class f extends L3.a_2 {
}
