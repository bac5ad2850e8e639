/*
 * The final Fragment callbacks forward to the overridable short-named hooks, and n0 is held only
 * while a view exists: it is set before B runs and cleared after u runs.
 */
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

/**
 * Fragment under its short member names: s = onCreateView, B = onViewCreated, u = onDestroyView,
 * j = getActivity, l = requireContext, n0 = the view's lifecycle owner.
 */
public class o_2 extends Fragment {
    public LifecycleOwner n0;
    public boolean d0;

    public View s(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void B(View view) {
    }

    public void u() {
    }

    public final FragmentActivity j() {
        return getActivity();
    }

    public final Context l() {
        return requireContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return s(inflater, container);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // n0 is assigned before B, so a subclass can already observe with the view's lifecycle
        // owner inside B.
        n0 = getViewLifecycleOwner();
        B(view);
    }

    @Override
    public final void onDestroyView() {
        // super runs first, then u, and n0 is nulled last so u can still read it.
        super.onDestroyView();
        u();
        n0 = null;
    }
}
