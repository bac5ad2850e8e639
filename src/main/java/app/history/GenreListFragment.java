/*
 * Shows a list in a RecyclerView backed by the fragment's own items list, through a
 * ChoiceListAdapter. onCreateView inflates the layout and binds its list view. It then sets a
 * fixed size, a ListDecoration, a linear layout manager and the adapter. Only when items is empty
 * does it launch GenreLoader on an IO coroutine. Since items belongs to the fragment rather than
 * the view, recreating the view keeps the loaded rows and starts no second load.
 */
package app.history;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import app.ui.list.ChoiceListAdapter;
import app.widget.ListBinding;
import app.widget.ListDecoration;
import com.solvaro.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@SuppressLint("NotifyDataSetChanged")
public final class GenreListFragment extends Fragment {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public ListBinding binding;
    /**
     * Assigned in onCreateView and not cleared on onDestroyView. RefreshAdapterTask reads it to
     * find the adapter to notify.
     */
    public RecyclerView recyclerView;
    /**
     * Passed to the adapter and checked for emptiness before loading. It survives view recreation
     * because it belongs to the fragment.
     */
    public final ArrayList items = new ArrayList<>();

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the reference to the destroyed views; the fragment instance may live on.
        binding = null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Context applicationContext = null;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The inflated view is not attached here; the container attaches the returned root.
        View view = layoutInflater.inflate(R.layout.fragment_zanrovi, viewGroup, false);
        // A null result means the layout lacks that id. The throw then names the resource so the
        // mismatch shows at once.
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvZanrovi);
        if (list == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rvZanrovi));
            throw new NullPointerException(message);
        }
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout linearLayout = (LinearLayout) view;
        this.binding = new ListBinding(linearLayout, list);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");

        ListBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        RecyclerView recyclerView = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvZanrovi");
        this.recyclerView = recyclerView;

        // The list's size does not depend on its contents, so adapter changes need no full
        // relayout.
        recyclerView.setHasFixedSize(true);
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }

        // Throws IllegalStateException if the fragment is not attached to a context.
        Context requireContext = requireContext();
        recyclerView2.addItemDecoration(new ListDecoration(requireContext));

        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }

        // When no activity is attached, the layout manager is built with a null context.
        Context activity = getActivity();
        if (activity != null) {
            applicationContext = activity.getApplicationContext();
        }
        recyclerView3.setLayoutManager(new LinearLayoutManager(applicationContext));
        RecyclerView recyclerView4 = this.recyclerView;
        if (recyclerView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }

        recyclerView4.setAdapter(new ChoiceListAdapter(this.items, this));

        // Genres are loaded in the background only the first time
        if (this.items.size() <= 0) {
            // A fresh IO scope runs GenreLoader with this fragment; the job is not stored.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GenreLoader(this, null));
        }

        return linearLayout;
    }
}
