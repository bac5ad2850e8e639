/*
 * Acts as a one-argument callback whose action depends on mode. Mode 0 launches StationsReloader
 * on a new IO scope, and any other mode calls notifyDataSetChanged on the fragment's list adapter.
 * Both actions happen only when AppPrefs.lastUpdateTime is more than 1000 ms before now. For
 * example, 500 ms ago does nothing and 1500 ms ago acts. The Boolean argument is only cast, and
 * Unit is always returned.
 */
package app.history;

import recycler.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import settings.AppPrefs;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class StationListChangeCallback extends Lambda implements Function1 {
    public final int mode;
    public final StationListFragment fragment;

    public StationListChangeCallback(StationListFragment fragment, int mode) {

        // Declares an arity of 1 for the Lambda base.
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // Cast only. A value that is not a Boolean throws ClassCastException, while null
                // passes.
                Boolean bl = (Boolean) obj;
                if (AppPrefs.lastUpdateTime < System.currentTimeMillis() - 1000L) {
                    CoroutineScope createScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

                    // Mode 0 reloads the stations on the IO dispatcher.
                    BuildersKt.launch(createScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StationsReloader(fragment, null));
                }
                return Unit.INSTANCE;

            default:
                Boolean bl_2 = (Boolean) obj;
                if (AppPrefs.lastUpdateTime < System.currentTimeMillis() - 1000L) {
                    // Runs on the caller's thread and relies on the fragment's recyclerView
                    // already being set. A missing adapter is skipped.
                    RecyclerView recyclerView = this.fragment.recyclerView;
                    ListAdapter adapter = (ListAdapter) recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
