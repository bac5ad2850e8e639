// Stand-in for Google Play services Tasks (not served here), under the minified name the app's code uses:
// OnSuccessListener, with onSuccess under the name b.
package V3;

import com.google.android.gms.tasks.OnSuccessListener;

public interface f extends OnSuccessListener<Object> {
    void b(Object result);

    @Override
    default void onSuccess(Object result) {
        b(result);
    }
}
