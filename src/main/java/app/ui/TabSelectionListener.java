package app.ui;

import android.view.View;

import com.solvaro.GlavniActivity;

import databinding.ActivityBinding;
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener;
import com.google.android.material.tabs.TabLayout.Tab;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles user interaction with the tabs, such as selecting or reselecting them.
 */
public final class TabSelectionListener implements OnTabSelectedListener {

    public final GlavniActivity activity;

    public TabSelectionListener(GlavniActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when a tab is selected.
     * Switches the ViewPager to the corresponding page.
     * @param tab The tab that was selected.
     */
    @Override
    public final void onTabSelected(Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");

        // If the activity's binding has not been assigned, the call below throws, so the following
        // throw null is never reached.
        ActivityBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        int selectedTabIndex = tab.getPosition();
        // The page switch comes first, so showStationList runs with the view pager already on the
        // tapped tab's position.
        binding.viewPager.setCurrentItem(selectedTabIndex);

        ActivityBinding uiBinding = this.activity.binding;
        if (uiBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // While the list panel is hidden, selecting a tab only changes the page.
        if (uiBinding.listPanel.getVisibility() == View.VISIBLE) {
            this.activity.showStationList();
        }
    }

    @Override
    public final void onTabUnselected(Tab tab) {
    }

    /**
     * Called when a tab that is already selected is tapped again.
     * Calls showStationList while the list panel is visible.
     * @param tab The tab that was reselected.
     */
    @Override
    public final void onTabReselected(Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");

        ActivityBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        if (binding.listPanel.getVisibility() == View.VISIBLE) {
            this.activity.showStationList();
        }
    }
}
