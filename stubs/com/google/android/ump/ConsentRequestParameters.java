// Stand-in for Google UMP consent (ConsentRequestParameters), which is not served here.
package com.google.android.ump;

public class ConsentRequestParameters {
}
