// Stand-in for Firebase Sessions' SessionEvent (not served here): only what the merged callbacks of app.callbacks.CallbackHub name.
package app.startup;

public class G_2 {
}
