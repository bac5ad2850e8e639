// Stand-in for Google Cast's MediaInfo (not served here): only what the merged callbacks of app.callbacks.CallbackHub name.
package com.google.android.gms.cast;

public class MediaInfo {
}
