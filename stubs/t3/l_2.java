// Stand-in for Cast's request result data (not served here): only what the merged callbacks of app.callbacks.CallbackHub name.
package t3;

public class l_2 {
}
