package listeners;

import com.google.android.gms.tasks.OnFailureListener;

/** A Play services task failure listener whose callback is named onError. */
public interface ErrorListener extends OnFailureListener {
    void onError(Exception exc);

    @Override
    default void onFailure(Exception e) {
        onError(e);
    }
}
