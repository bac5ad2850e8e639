// Stand-in for Google UMP consent (FormError), which is not served here.
package com.google.android.ump;

public class FormError {
}
