// Stand-in for DataTransport's Priority (not served here): only what the merged callbacks of app.callbacks.CallbackHub name.
package A2;

public enum c_2 {
    DEFAULT
}
