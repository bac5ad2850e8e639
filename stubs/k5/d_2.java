// Stand-in for Google UMP consent (not served here), under the minified name the app's code uses: the
// consent request's parameters (ConsentRequestParameters.Builder().build()).
package k5;

import com.google.android.ump.ConsentRequestParameters;

public class d_2 extends ConsentRequestParameters {
    public d_2(int kind) {
    }
}
