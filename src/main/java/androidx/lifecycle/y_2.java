package androidx.lifecycle;

import android.os.Looper;

/** MutableLiveData under the short member names the code calls: d = observe, f = set the value. */
public class y_2 extends MutableLiveData<Object> {
    public final void d(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }

    public final void f(Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value); else postValue(value);
    }
}
