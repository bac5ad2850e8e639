// Stand-in for Play services' ConnectionResult (not served here): only what the merged callbacks of app.callbacks.CallbackHub name.
package com.google.android.gms.common;

public class ConnectionResult {
}
