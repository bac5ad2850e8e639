/*
 * Lists stations from the local database in a RecyclerView through a StationListAdapter, and
 * serves as that adapter's row and favorite listener. onViewCreated starts StationsLoader on an IO
 * coroutine and keeps the job in loadJob, so onDestroyView can cancel it. It also subscribes two
 * StationListChangeCallback instances to the shared StateViewModel for the view's lifetime.
 * loadStations reads two SQL queries into per-station maps and joins them. On the main thread it
 * then replaces items and runs StationListRefreshTask. A row click applies the station through the
 * host activity and publishes copies of the current items in StationHolder.stationList.
 */
package app.history;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solvaro.GlavniActivity;
import com.solvaro.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.AppDatabases;
import app.data.Station;
import app.data.StationHolder;
import app.data.StateViewModel;
import app.prefs.AppPrefs;
import app.ui.ObserverWrapper;
import app.ui.list.FavoriteActionListener;
import app.ui.list.StationActionListener;
import app.ui.list.StationListAdapter;
import app.widget.ListBinding;
import app.widget.ListDecoration;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@SuppressLint("NotifyDataSetChanged")
public final class StationListFragment extends Fragment implements FavoriteActionListener, StationActionListener {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public ListBinding binding;
    public RecyclerView recyclerView;
    /**
     * Rows in display order, recommended stations before the rest. loadStations replaces the
     * contents on Main, and onItemClick copies them out.
     */
    public final ArrayList<Station> items = new ArrayList<>();
    /** The load started with the current view; it is cancelled when that view is destroyed. */
    kotlinx.coroutines.Job loadJob;

    // Loads the recommended stations first and then all stations; a station listed in
    // several genres is merged into one entry with the genre names joined.
    public static final Object loadStations(StationListFragment fragment, Continuation continuation) {
        // Keyed by station id. A LinkedHashMap keeps first-insertion order, which is the query's
        // sort order.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Each row pairs one station with one genre joined through tconnect, so a station with
        // three genres yields three rows. LIMIT 0,50 therefore caps rows, not stations, and fewer
        // than 50 distinct stations can come out. Only rows with recommend above 0 are read,
        // highest recommend first.
        Cursor cursor = AppDatabases.getOpenHelper().getReadableDatabase().rawQuery("SELECT tstations.stationid AS dbIdStanice, tstations.webpath, tstations.streampath, tstations.name AS dbImeStanice, tstations.stateid, tstations.songn, tstates.name AS dbImeZemlje, tstations.streamtype, tstations.recommend, tfavorite.stationid AS dbFavorit, tgenres.name AS dbImeZanra FROM tstations, tgenres INNER JOIN tstates ON tstates.id=tstations.stateid LEFT OUTER JOIN tfavorite ON tfavorite.stationid=dbIdStanice LEFT OUTER JOIN tconnect ON tgenres.id=tconnect.idgenre WHERE  tstations.recommend > 0 AND tconnect.idstation = dbIdStanice ORDER BY tstations.recommend DESC LIMIT 0,50", null);
        Intrinsics.checkNotNull(cursor);
        // moveToFirst is false on an empty result. The loop then never runs and this map stays
        // empty.
        if (cursor.moveToFirst()) {
            do {
                Station station = new Station();
                int n = cursor.getColumnIndex("dbIdStanice");
                // Every column here is read null-safely: a null number becomes 0 and null text
                // becomes the empty string.
                Integer n2 = cursor.isNull(n) ? null : cursor.getInt(n);
                station.stationId = n2 != null ? (int) n2 : 0;
                Integer n3 = cursor.getColumnIndex("dbImeStanice");
                String string;
                if (cursor.isNull(n3)) {
                    string = null;
                } else {
                    string = cursor.getString(n3);
                }
                if (string == null) {
                    string = "";
                }
                station.name = string;
                Integer n4 = cursor.getColumnIndex("dbImeZanra");
                String string2;
                if (cursor.isNull(n4)) {
                    string2 = null;
                } else {
                    string2 = cursor.getString(n4);
                }
                if (string2 == null) {
                    string2 = "";
                }
                station.genres = string2;
                Integer n5 = cursor.getColumnIndex("dbImeZemlje");
                String string3;
                if (cursor.isNull(n5)) {
                    string3 = null;
                } else {
                    string3 = cursor.getString(n5);
                }
                if (string3 == null) {
                    string3 = "";
                }
                station.country = string3;
                Integer n6 = cursor.getColumnIndex("streampath");
                String string4;
                if (cursor.isNull(n6)) {
                    string4 = null;
                } else {
                    string4 = cursor.getString(n6);
                }
                if (string4 == null) {
                    string4 = "";
                }
                station.streamUrl = string4;
                Integer n7 = cursor.getColumnIndex("webpath");
                String string5;
                if (cursor.isNull(n7)) {
                    string5 = null;
                } else {
                    string5 = cursor.getString(n7);
                }
                if (string5 == null) {
                    string5 = "";
                }
                station.webPath = string5;
                Integer n8 = cursor.getColumnIndex("stateid");
                Integer n9 = cursor.isNull(n8) ? null : cursor.getInt(n8);
                station.stateId = n9 != null ? (int) n9 : 0;
                Integer n10 = cursor.getColumnIndex("songn");
                String string6;
                if (cursor.isNull(n10)) {
                    string6 = null;
                } else {
                    string6 = cursor.getString(n10);
                }
                if (string6 == null) {
                    string6 = "";
                }
                station.songName = string6;
                Integer n11 = cursor.getColumnIndex("streamtype");
                Integer n12 = cursor.isNull(n11) ? null : cursor.getInt(n11);
                station.streamType = n12 != null ? (int) n12 : 0;
                Integer n13 = cursor.getColumnIndex("recommend");
                Integer n14 = cursor.isNull(n13) ? null : cursor.getInt(n13);
                station.recommended = n14 != null ? (int) n14 : 0;
                Integer n15 = cursor.getColumnIndex("dbFavorit");
                Integer n16 = cursor.isNull(n15) ? null : cursor.getInt(n15);
                // dbFavorit is null when the left join finds no tfavorite row. Any value above 0
                // marks the station as a favorite.
                station.favorite = (n16 != null ? (int) n16 : 0) > 0;
                // Worked example: rows (7, Rock) then (7, Pop) leave one entry for id 7 whose
                // genres read "Rock, Pop". Apart from its genre, the later row is discarded.
                if (linkedHashMap.containsKey(new Integer(station.stationId))) {
                    Object o = linkedHashMap.get(new Integer(station.stationId));
                    Intrinsics.checkNotNull(o);
                    Station station2 = (Station) o;
                    station2.setGenres(String.valueOf(station2.genres) + ", " + station.genres);
                    // Putting an existing key again keeps the entry at its original position in
                    // the map.
                    linkedHashMap.put(new Integer(station.stationId), station2);
                } else {
                    linkedHashMap.put(new Integer(station.stationId), station);
                }
            } while (cursor.moveToNext());
        }
        // Closed before the cursor variable is reused for the second query.
        cursor.close();
        // The same merging is kept in a separate map for the full list, so the recommended
        // stations can be placed first.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        // The int preference "aaf" picks the order, with a default of 1. Value 1 sorts by
        // topstation descending; any other value sorts by station name ascending with COLLATE
        // UNICODE. Neither query filters on recommend or has a limit.
        if (AppDatabases.getSettings().preferences.getInt("aaf", 1) == 1) {
            cursor = AppDatabases.getOpenHelper().getReadableDatabase().rawQuery("SELECT tstations.stationid AS dbIdStanice, tstations.webpath, tstations.streampath, tstations.name AS dbImeStanice, tstations.stateid, tstations.songn, tstates.name AS dbImeZemlje, tstations.streamtype, tstations.recommend, tfavorite.stationid AS dbFavorit, tgenres.name AS dbImeZanra FROM tstations, tgenres INNER JOIN tstates ON tstates.id=tstations.stateid LEFT OUTER JOIN tfavorite ON tfavorite.stationid=dbIdStanice LEFT OUTER JOIN tconnect ON tgenres.id=tconnect.idgenre WHERE tconnect.idstation = dbIdStanice ORDER BY tstations.topstation DESC", null);
        } else {
            cursor = AppDatabases.getOpenHelper().getReadableDatabase().rawQuery("SELECT tstations.stationid AS dbIdStanice, tstations.webpath, tstations.streampath, tstations.name AS dbImeStanice, tstations.stateid, tstations.songn, tstates.name AS dbImeZemlje, tstations.streamtype, tstations.recommend, tfavorite.stationid AS dbFavorit, tgenres.name AS dbImeZanra FROM tstations, tgenres INNER JOIN tstates ON tstates.id=tstations.stateid LEFT OUTER JOIN tfavorite ON tfavorite.stationid=dbIdStanice LEFT OUTER JOIN tconnect ON tgenres.id=tconnect.idgenre WHERE tconnect.idstation = dbIdStanice ORDER BY dbImeStanice COLLATE UNICODE ASC", null);
        }
        Intrinsics.checkNotNull(cursor);
        // An empty result leaves linkedHashMap2 empty, and the list then holds only the
        // recommended part.
        if (cursor.moveToFirst()) {
            do {
                // A new Station is built for every row, but only the first per id is stored.
                Station station = new Station();
                Integer n = cursor.getColumnIndex("dbIdStanice");
                Integer n2 = cursor.isNull(n) ? null : cursor.getInt(n);
                station.stationId = n2 != null ? (int) n2 : 0;
                Integer n3 = cursor.getColumnIndex("dbImeStanice");
                String string7;
                if (cursor.isNull(n3)) {
                    string7 = null;
                } else {
                    string7 = cursor.getString(n3);
                }
                if (string7 == null) {
                    string7 = "";
                }
                station.name = string7;
                Integer n4 = cursor.getColumnIndex("dbImeZanra");
                String string8;
                if (cursor.isNull(n4)) {
                    string8 = null;
                } else {
                    string8 = cursor.getString(n4);
                }
                if (string8 == null) {
                    string8 = "";
                }
                station.genres = string8;
                Integer n5 = cursor.getColumnIndex("dbImeZemlje");
                String string9;
                if (cursor.isNull(n5)) {
                    string9 = null;
                } else {
                    string9 = cursor.getString(n5);
                }
                if (string9 == null) {
                    string9 = "";
                }
                station.country = string9;
                Integer n6 = cursor.getColumnIndex("streampath");
                String string10;
                if (cursor.isNull(n6)) {
                    string10 = null;
                } else {
                    string10 = cursor.getString(n6);
                }
                if (string10 == null) {
                    string10 = "";
                }
                station.streamUrl = string10;
                Integer n7 = cursor.getColumnIndex("webpath");
                String string11;
                if (cursor.isNull(n7)) {
                    string11 = null;
                } else {
                    string11 = cursor.getString(n7);
                }
                if (string11 == null) {
                    string11 = "";
                }
                station.webPath = string11;
                Integer n8 = cursor.getColumnIndex("stateid");
                Integer n9 = cursor.isNull(n8) ? null : cursor.getInt(n8);
                station.stateId = n9 != null ? (int) n9 : 0;
                Integer n10 = cursor.getColumnIndex("songn");
                String string12;
                if (cursor.isNull(n10)) {
                    string12 = null;
                } else {
                    string12 = cursor.getString(n10);
                }
                if (string12 == null) {
                    string12 = "";
                }
                station.songName = string12;
                Integer n11 = cursor.getColumnIndex("streamtype");
                Integer n12 = cursor.isNull(n11) ? null : cursor.getInt(n11);
                station.streamType = n12 != null ? (int) n12 : 0;
                Integer n13 = cursor.getColumnIndex("recommend");
                Integer n14 = cursor.isNull(n13) ? null : cursor.getInt(n13);
                station.recommended = n14 != null ? (int) n14 : 0;
                Integer n15 = cursor.getColumnIndex("dbFavorit");
                Integer n16 = cursor.isNull(n15) ? null : cursor.getInt(n15);
                station.favorite = (n16 != null ? (int) n16 : 0) > 0;
                // Genres append in row order, so a station's genre text follows the chosen sort.
                if (linkedHashMap2.containsKey(new Integer(station.stationId))) {
                    Object o = linkedHashMap2.get(new Integer(station.stationId));
                    Intrinsics.checkNotNull(o);
                    Station station2 = (Station) o;
                    station2.setGenres(String.valueOf(station2.genres) + ", " + station.genres);
                    linkedHashMap2.put(new Integer(station.stationId), station2);
                } else {
                    linkedHashMap2.put(new Integer(station.stationId), station);
                }
            } while (cursor.moveToNext());
        }
        // From here on no cursor stays open.
        cursor.close();
        // Both maps are fully read before the rows are gathered. Recommended entries go first, so
        // at this point a recommended station is also present again further down.
        ArrayList<Station> items = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            items.add((Station) entry.getValue());
        }
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
            items.add((Station) entry.getValue());
        }
        // Drops stations that appear both among the recommended ones and in the full list
        List list = CollectionsKt.toList(CollectionsKt.toList(new LinkedHashSet<>(items)));
        // Station equality decides what counts as a duplicate. The LinkedHashSet keeps the first
        // occurrence, so such a station stays in the recommended part.
        // The shown items are replaced on Main, in the step that notifies the adapter, so a layout
        // pass never sees rows that the adapter was not told about.
        Object result = BuildersKt.withContext(Dispatchers.getMain(), (scope, c) -> {
            fragment.items.clear();
            for (Station station : (List<Station>) list) {
                fragment.items.add(station);
            }
            // StationListRefreshTask runs in the same Main-thread step, with this block's scope
            // and continuation.
            return new StationListRefreshTask(fragment, null).invoke(scope, c);
        }, continuation);
        // withContext returns COROUTINE_SUSPENDED when it suspends, and passing that marker on
        // makes the caller suspend as well. Any completed result is reported as Unit.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The loader runs in a new IO scope; onDestroyView cancels it, so it does not outlive
        // the view.
        loadJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StationsLoader(this, null));
        // StateViewModel.instance is created on first use and stored back, so both subscriptions
        // attach to one shared object.
        StateViewModel instance = StateViewModel.instance;
        if (instance == null) {
            instance = new StateViewModel();
        }
        StateViewModel.instance = instance;
        // getViewLifecycleOwner ties the subscription to this view rather than the fragment. It
        // throws IllegalStateException without a view, which cannot happen in onViewCreated.
        LifecycleOwner owner = getViewLifecycleOwner();
        // Each stream gets its own callback. The second argument, 0 here and 1 below, is the only
        // thing that tells them apart.
        ObserverWrapper observer = new ObserverWrapper(5, new StationListChangeCallback(this, 0));
        instance.stationsChanged.observe(owner, observer);
        // Reads the shared instance again; it is the one stored just above.
        StateViewModel instance2 = StateViewModel.instance;
        if (instance2 == null) {
            instance2 = new StateViewModel();
        }
        StateViewModel.instance = instance2;
        LifecycleOwner owner2 = getViewLifecycleOwner();
        ObserverWrapper observer2 = new ObserverWrapper(5, new StationListChangeCallback(this, 1));
        instance2.favoritesChanged.observe(owner2, observer2);
    }

    @Override
    public final void onItemClick(Station station, String action) {
        GlavniActivity activity = (GlavniActivity) getActivity();
        // The station is applied only for an empty action string and only while an activity is
        // attached. The list below is published in either case.
        if (activity != null && Intrinsics.areEqual(action, "")) {
            activity.applyStation(station);
        }
        // clear empties the previous list object, so any holder of that object sees it empty. The
        // field then points at a new list.
        StationHolder.stationList.clear();
        ArrayList<Station> items = this.items;
        // collectionSizeOrDefault returns a collection's size, so the capacity matches items.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (Station item : items) {
            list.add(Station.copy(item));
        }
        StationHolder.stationList = list;
    }

    @Override
    public final void onFavoriteIconClick(Station station, String value) {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Context applicationContext = null;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the container attaches the returned root itself.
        View view = layoutInflater.inflate(R.layout.fragment_sve_stanice, viewGroup, false);
        // A missing id throws with the resource name, so a layout mismatch fails here.
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvSveStanice);
        if (list == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rvSveStanice));
            throw new NullPointerException(message);
        }
        // The layout root must be a LinearLayout, or the cast throws ClassCastException.
        LinearLayout linearLayout = (LinearLayout) view;
        this.binding = new ListBinding(linearLayout, list);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");

        ListBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        RecyclerView recyclerView = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvSveStanice");
        this.recyclerView = recyclerView;

        // The list's size does not follow adapter changes, so they need no full relayout.
        recyclerView.setHasFixedSize(true);
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }

        // requireContext throws IllegalStateException if the fragment is detached.
        Context requireContext = requireContext();
        recyclerView2.addItemDecoration(new ListDecoration(requireContext));

        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }

        // With no activity attached, the layout manager receives a null context.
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

        // This fragment fills both listener roles, since it implements FavoriteActionListener and
        // StationActionListener.
        recyclerView4.setAdapter(new StationListAdapter("", this.items, this, this, AppPrefs.filesDir));

        // Unlike the other list fragments, no load starts here. onViewCreated starts one for each
        // new view, whatever items already holds.
        return linearLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only binding is released and the view's load cancelled. recyclerView still points at
        // the old view until the next onCreateView.
        binding = null;
        // A null cause makes the job use its default CancellationException.
        loadJob.cancel((java.util.concurrent.CancellationException) null);
    }
}
