package ui;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;

/** Play services task success listener that hands the result to a function (the main screen's Cast setup). */
public final class TaskSuccessListener implements OnSuccessListener<Object> {
    public final Function1 callback;
    public final int kind;

    public TaskSuccessListener(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        callback.invoke(result);
    }
}
