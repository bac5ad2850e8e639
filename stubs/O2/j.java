// Stand-in for Google Mobile Ads (not served here), under the minified name the app's code uses:
// LoadAdError.
package O2;

public class j {
}
