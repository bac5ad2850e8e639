// Stand-in for Google Mobile Ads (not served here), under the minified name the app's code uses:
// AdListener; b is the failed load, h the loaded ad.
package O2;

public abstract class b_2 {
    public void b(j loadError) {
    }

    public void h() {
    }
}
