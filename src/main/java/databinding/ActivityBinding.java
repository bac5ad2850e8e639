/*
 * Inflates the main screen's layout and resolves each view by id in the private constructor, so
 * every field is filled before inflate returns and no view is looked up later. Chained assignments
 * store one findViewById result in several fields, so state changed through an alias is seen under
 * the primary name too. A view whose id the layout lacks leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.solvaro.R;

/**
 * View binding of the main screen (layout activity_glavni). Callers read some views under a
 * second name; those fields hold the same view.
 */
public final class ActivityBinding {
    public final LinearLayout root;
    public final ImageView logoImage, searchButton, infoButton, subscriptionButton, menuButton;
    public final ImageView favoriteButton, playButton, pauseButton, shareButton, muteButton;
    public final TextView backButton, searchBackButton, titleText, subtitleText;
    public final SeekBar volumeSeekBar;
    public final MediaRouteButton chromecastButton;
    public final LinearLayout adSection, searchLayout, infoLayout;
    public final FrameLayout adViewContainer;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final SearchView srcPretraga;
    public final RecyclerView stationRecycler, searchRecycler;
    public final ProgressBar progressBar;
    // The same views under the names other callers use.
    public final ImageView stopButton, volumeButton, timerIndicator;
    /**
     * Same object as adViewContainer.
     */
    public final FrameLayout consentContainer;
    /**
     * Same object as subtitleText.
     */
    public final TextView sloganText;
    /**
     * stationsRecycler, stationListView and metadataList are stationRecycler; recyclerView is
     * searchRecycler, the other list.
     */
    public final RecyclerView stationsRecycler, stationListView, metadataList, recyclerView;
    public final LinearLayout listPanel, stationsLayout, favoritesIndicator;
    /**
     * Both are srcPretraga.
     */
    public final SearchView searchView, searchInput;
    /**
     * Same object as viewPager.
     */
    public final ViewPager2 stationsView;

    /**
     * Each assignment casts the found view to the field's type, so an id bound to a different
     * widget class throws ClassCastException here rather than at first use.
     */
    private ActivityBinding(LinearLayout root) {
        this.root = root;
        logoImage = root.findViewById(R.id.logoImage);
        searchButton = root.findViewById(R.id.searchButton);
        // infoButton doubles as timerIndicator; likewise pauseButton as stopButton and muteButton
        // as volumeButton below.
        infoButton = timerIndicator = root.findViewById(R.id.infoButton);
        subscriptionButton = root.findViewById(R.id.subscriptionButton);
        menuButton = root.findViewById(R.id.menuButton);
        favoriteButton = root.findViewById(R.id.favoriteButton);
        playButton = root.findViewById(R.id.playButton);
        pauseButton = stopButton = root.findViewById(R.id.pauseButton);
        shareButton = root.findViewById(R.id.shareButton);
        muteButton = volumeButton = root.findViewById(R.id.muteButton);
        backButton = root.findViewById(R.id.backButton);
        searchBackButton = root.findViewById(R.id.searchBackButton);
        titleText = root.findViewById(R.id.titleText);
        subtitleText = sloganText = root.findViewById(R.id.subtitleText);
        volumeSeekBar = root.findViewById(R.id.volumeSeekBar);
        chromecastButton = root.findViewById(R.id.chromecastButton);
        adSection = root.findViewById(R.id.adSection);
        adViewContainer = consentContainer = root.findViewById(R.id.adViewContainer);
        searchLayout = root.findViewById(R.id.searchLayout);
        // One LinearLayout answers to four names, so hiding listPanel also hides infoLayout,
        // stationsLayout and favoritesIndicator.
        infoLayout = listPanel = stationsLayout = favoritesIndicator = root.findViewById(R.id.infoLayout);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = stationsView = root.findViewById(R.id.viewPager);
        srcPretraga = searchView = searchInput = root.findViewById(R.id.srcPretraga);
        stationRecycler = stationsRecycler = stationListView = metadataList = root.findViewById(R.id.stationRecycler);
        searchRecycler = recyclerView = root.findViewById(R.id.searchRecycler);
        progressBar = root.findViewById(R.id.progressBar);
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout's root gets no layout params from its parent and is not
        // attached, so the caller must attach root. The cast fails if the layout's root is not a
        // LinearLayout.
        return new ActivityBinding((LinearLayout) inflater.inflate(R.layout.activity_glavni, null, false));
    }
}
