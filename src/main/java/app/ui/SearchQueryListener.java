/*
 * Feeds text from the GlavniActivity search box into station searches. Every change or submit with
 * non-empty text starts a StationSearch coroutine on the IO dispatcher in a new scope. Empty text
 * instead clears the activity's searchList and redraws its adapter synchronously. A submit also
 * hides the keyboard and logs a "search" analytics event with the term.
 */
package app.ui;

import android.os.Bundle;
import android.widget.SearchView;

import app.data.AnalyticsTracker;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.solvaro.GlavniActivity;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final GlavniActivity activity;

    public SearchQueryListener(GlavniActivity glavniActivity) {
        this.activity = glavniActivity;
    }

    @Override // android.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextChange(String str) {
        Intrinsics.checkNotNullParameter(str, "newText");
        // Empty text returns early, so no search runs and the list is emptied at once.
        if (str.length() == 0) {
            this.activity.searchList.clear();
            RecyclerView.Adapter adapter = this.activity.binding.searchRecycler.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return true;
        }
        this.activity.getClass();
        // Each call builds a fresh scope, so searches for earlier text are not cancelled and can
        // finish after later ones.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StationSearch(this.activity, str, null));
        return true;
    }

    @Override // android.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextSubmit(String str) {
        Intrinsics.checkNotNullParameter(str, "query");
        if (str.length() == 0) {
            this.activity.searchList.clear();
            RecyclerView.Adapter adapter = this.activity.binding.searchRecycler.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return true;
        }
        this.activity.getClass();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StationSearch(this.activity, str, null));
        GlavniActivity glavniActivity = this.activity;
        SearchView searchView = glavniActivity.binding.srcPretraga;
        Intrinsics.checkNotNullExpressionValue(searchView, "srcPretraga");
        glavniActivity.hideKeyboard(searchView);
        this.activity.analyticsLogger.getClass();
        Bundle bundle = new Bundle();
        bundle.putString("search_term", str);
        // The event carries the full query under the key "search_term".
        AnalyticsTracker.logEvent("search", bundle);
        // Returning true tells the SearchView that the submit was handled, so its default action
        // does not run.
        return true;
    }
}
