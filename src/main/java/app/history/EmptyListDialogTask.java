/*
 * A coroutine body that rebinds a CountryListFragment's adapter. When the fragment's items list is
 * empty and an activity is still attached, it also shows an alert dialog whose title, message and
 * button text come from the translator. create builds a new instance around a given continuation,
 * and invoke runs that instance straight through invokeSuspend. invokeSuspend has no suspension
 * point, so a call completes in one step.
 */
package app.history;

import android.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import app.data.AppDatabases;
import app.ui.PreferenceDialogListener;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyListDialogTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read on every run. Its recyclerView must be set by onCreateView before this task runs, or
     * invokeSuspend throws UninitializedPropertyAccessException.
     */
    public final CountryListFragment fragment;

    public EmptyListDialogTask(CountryListFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The value of invokeSuspend is dropped and Unit is returned; both are Unit here anyway.
        EmptyListDialogTask task = (EmptyListDialogTask) this.create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EmptyListDialogTask(fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(result);
        CountryListFragment fragment = this.fragment;
        RecyclerView recyclerView = fragment.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            // Rebinds every row; it is skipped when no adapter has been set.
            adapter.notifyDataSetChanged();
        }

        // Tells the user when there are no stations at all, while the screen is still shown:
        // getActivity() is null once the fragment is detached, and the builder needs a context.
        if (fragment.items.size() <= 0 && fragment.getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle(AppDatabases.getTranslator().translate("info"));
            builder.setMessage(AppDatabases.getTranslator().translate("trenutno_nemate_radio_stanice_u_aplikaciji"));
            builder.setPositiveButton(AppDatabases.getTranslator().translate("ok"), new PreferenceDialogListener(2));
            // Allows the back key to dismiss the dialog as well as the button.
            builder.setCancelable(true);
            builder.show();
        }

        return Unit.INSTANCE;
    }
}
