// Stand-in for Firebase's Provider (not served here): only what the merged callbacks of app.callbacks.CallbackHub name.
package l5;

public interface b_2 {
    Object get();
}
