/*
 * Loads the recently played stations, builds one entry per station, and shows them in a list whose
 * adapter reads the fragment's own stations list. The database query yields one row per station
 * and genre. Rows are folded in query order into a LinkedHashMap keyed by station id, with genre
 * names joined by commas. On the main dispatcher the stations list is then cleared and refilled in
 * place before ScrollRecyclerContinuation runs. Android calls onCreateView before onViewCreated,
 * so recyclerView and its adapter already exist when onViewCreated launches RecentLoader. A click
 * can apply the station through the activity and stores copies of the whole list in
 * StationHolder.stationList.
 */
package app.history;

import ui.DividerDecoration;
import ui.FragmentHistoryBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.viewbinding.ViewBindings;

import com.solvaro.GlavniActivity;
import com.solvaro.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.ObserverWrapper;

import app.ui.list.FavoriteActionListener;
import app.ui.list.StationActionListener;
import app.ui.list.StationListAdapter;

import settings.AppPrefs;

import app.data.AppDatabases;
import app.data.Station;
import app.data.StateViewModel;
import app.data.StationHolder;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;


import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@SuppressLint("NotifyDataSetChanged")
public final class HistoryFragment extends Fragment
        implements FavoriteActionListener, StationActionListener {

    /**
     * Set in onCreateView and set to null in onDestroyView, so it is only usable while the view
     * exists.
     */
    public FragmentHistoryBinding binding;
    public RecyclerView recyclerView;
    /**
     * The adapter gets this same instance in onCreateView. It is final and only cleared and
     * refilled, so the adapter always reads the current contents.
     */
    public final ArrayList stations = new ArrayList();

    /**
     * Runs the query on the calling thread. It returns COROUTINE_SUSPENDED when the main-thread
     * step suspends, otherwise Unit.INSTANCE.
     */
    public static final Object loadRecentStations(HistoryFragment historyFragment, Continuation continuation) {
        // Dereferences the argument so that a null fragment fails before any database work.
        historyFragment.getClass();
        // Insertion order follows the query's ORDER BY trecent.id. Putting a key that is already
        // present keeps its original position.
        LinkedHashMap linkedHashMap = new LinkedHashMap();

        boolean favorite;
        SQLiteDatabase readableDatabase = AppDatabases.getStationDatabase().getReadableDatabase();
        // The WHERE clause requires matching tconnect and trecent rows, so only stations with both
        // a recent entry and a genre link appear. Each such station yields one row per genre.
        // tfavorite stays an outer join, so dbFavorit is NULL for stations that are not favorites.
        Cursor rawQuery = readableDatabase.rawQuery("SELECT tstations.stationid AS dbIdStanice, tstations.webpath, tstations.streampath, tstations.name AS dbImeStanice, tstations.stateid, tstations.songn, tstates.name AS dbImeZemlje, tstations.streamtype, tstations.recommend, tfavorite.stationid AS dbFavorit, tgenres.name AS dbImeZanra FROM tstations, tgenres INNER JOIN tstates ON tstates.id=tstations.stateid LEFT OUTER JOIN tfavorite ON tfavorite.stationid=dbIdStanice LEFT OUTER JOIN tconnect ON tgenres.id=tconnect.idgenre LEFT OUTER JOIN trecent ON trecent.stationid=dbIdStanice WHERE tconnect.idstation = dbIdStanice AND trecent.stationid=dbIdStanice ORDER BY trecent.id", null);
        Intrinsics.checkNotNull(rawQuery);
        // With no rows, the map stays empty and the main-thread step clears the list to empty.
        if (rawQuery.moveToFirst()) {
            do {
                String str;
                Station station = new Station();

                int columnIndex = rawQuery.getColumnIndex("dbIdStanice");
                Integer stationId = rawQuery.isNull(columnIndex) ? null : Integer.valueOf(rawQuery.getInt(columnIndex));
                // A NULL integer column becomes 0. The same rule applies to stateid, streamtype
                // and recommend below.
                station.stationId = stationId != null ? stationId.intValue() : 0;
                int columnIndex2 = rawQuery.getColumnIndex("dbImeStanice");
                str = rawQuery.isNull(columnIndex2) ? null : rawQuery.getString(columnIndex2);
                // A NULL text column becomes an empty string, for every text field read here.
                if (str == null) {
                    str = "";
                }
                station.name = str;
                int columnIndex3 = rawQuery.getColumnIndex("dbImeZanra");
                str = rawQuery.isNull(columnIndex3) ? null : rawQuery.getString(columnIndex3);
                if (str == null) {
                    str = "";
                }
                station.genres = str;
                int columnIndex4 = rawQuery.getColumnIndex("dbImeZemlje");
                str = rawQuery.isNull(columnIndex4) ? null : rawQuery.getString(columnIndex4);
                if (str == null) {
                    str = "";
                }
                station.country = str;
                int columnIndex5 = rawQuery.getColumnIndex("streampath");
                str = rawQuery.isNull(columnIndex5) ? null : rawQuery.getString(columnIndex5);
                if (str == null) {
                    str = "";
                }
                station.streamUrl = str;
                int columnIndex6 = rawQuery.getColumnIndex("webpath");

                String string = rawQuery.isNull(columnIndex6) ? null : rawQuery.getString(columnIndex6);

                if (string == null) {
                    string = "";
                }
                station.webPath = string;
                int columnIndex7 = rawQuery.getColumnIndex("stateid");

                Integer stateId = rawQuery.isNull(columnIndex7) ? null : Integer.valueOf(rawQuery.getInt(columnIndex7));

                station.stateId = stateId != null ? stateId.intValue() : 0;
                int columnIndex8 = rawQuery.getColumnIndex("songn");

                String string2 = rawQuery.isNull(columnIndex8) ? null : rawQuery.getString(columnIndex8);
                if (string2 == null) {
                    string2 = "";
                }
                station.songName = string2;
                int columnIndex9 = rawQuery.getColumnIndex("streamtype");

                Integer streamType = rawQuery.isNull(columnIndex9) ? null : Integer.valueOf(rawQuery.getInt(columnIndex9));

                station.streamType = streamType != null ? streamType.intValue() : 0;
                int columnIndex10 = rawQuery.getColumnIndex("recommend");

                Integer recommend = rawQuery.isNull(columnIndex10) ? null : Integer.valueOf(rawQuery.getInt(columnIndex10));

                station.recommended = recommend != null ? recommend.intValue() : 0;
                int columnIndex11 = rawQuery.getColumnIndex("dbFavorit");

                Integer favoriteId = rawQuery.isNull(columnIndex11) ? null : Integer.valueOf(rawQuery.getInt(columnIndex11));

                // Only a positive dbFavorit marks a favorite. A NULL from the outer join maps to 0
                // and gives false.
                if ((favoriteId != null ? favoriteId.intValue() : 0) > 0) {
                    favorite = true;
                } else {
                    favorite = false;
                }
                station.favorite = favorite;
                // The query yields one row per genre; merge them into a single station entry.
                if (linkedHashMap.containsKey(Integer.valueOf(station.stationId))) {
                    Object obj = linkedHashMap.get(Integer.valueOf(station.stationId));
                    Intrinsics.checkNotNull(obj);
                    Station merged = (Station) obj;
                    // Keeps every other field from the first row and only extends genres. For
                    // example, rows with genres "Rock" and then "Pop" for one id give "Rock, Pop".
                    merged.setGenres(merged.genres + ", " + station.genres);
                    linkedHashMap.put(Integer.valueOf(station.stationId), merged);
                } else {
                    linkedHashMap.put(Integer.valueOf(station.stationId), station);
                }
            } while (rawQuery.moveToNext());
        }
        // Closed before switching to the main thread. The map already holds everything that is
        // needed.
        rawQuery.close();
        // Adapter and scroll work must run on the main thread, and so must the refill of the
        // list the adapter shows.
        Object withContext = BuildersKt.withContext(Dispatchers.getMain(), (scope, c) -> {
            // Clearing and refilling here, on the main thread, keeps the adapter from ever reading
            // a half-filled list from the IO thread.
            historyFragment.stations.clear();
            Iterator it = linkedHashMap.entrySet().iterator();
            while (it.hasNext()) {
                historyFragment.stations.add((Station) ((Map.Entry) it.next()).getValue());
            }
            // Runs ScrollRecyclerContinuation with the same scope and continuation. Its return
            // value becomes the result of the withContext block.
            return new ScrollRecyclerContinuation(historyFragment, null).invoke(scope, c);
        }, continuation);
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The recent stations load on the IO dispatcher in a scope not tied to this fragment.
        CoroutineScope createScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        BuildersKt.launch(createScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecentLoader(this, null));
        // Reuses the shared StateViewModel.instance, or creates one on first use and stores it
        // back.
        StateViewModel stateViewModel = StateViewModel.instance;
        if (stateViewModel == null) {
            stateViewModel = new StateViewModel();
        }
        StateViewModel.instance = stateViewModel;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // The observer must be bound to the view's lifecycle. It is unavailable outside the window
        // between onCreateView and onDestroyView.
        if (lifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Bound to the view lifecycle owner, so the observation ends when the view is destroyed.
        stateViewModel.bufferingState.observe(lifecycleOwner, new ObserverWrapper(4, new RecentChangeObserver(this, 7)));
    }

    @Override
    public final void onItemClick(Station station, String str) {
        GlavniActivity activity = (GlavniActivity) getActivity();
        // The station is applied only when the activity is attached and the second argument is
        // exactly the empty string.
        if (activity != null && Intrinsics.areEqual(str, "")) {
            activity.applyStation(station);
        }
        // The old list object is emptied before the field is replaced, so any other holder of that
        // reference also sees it empty.
        StationHolder.stationList.clear();
        ArrayList iterable = this.stations;
        // Pre-sizes the new list to the source size. collectionSizeOrDefault falls back to 10 only
        // for inputs that are not collections.
        ArrayList collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Station.copy is applied to each entry, so StationHolder.stationList is a separate
            // list from stations.
            Station stationCopy = Station.copy((Station) it.next());
            collection.add(stationCopy);
        }
        StationHolder.stationList = collection;
    }

    @Override
    public final void onFavoriteIconClick(Station station, String str) {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_history, viewGroup, false);

        LinearLayout view = (LinearLayout) inflate;
        RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvIstorija);

        // Fails fast when the layout has no rvIstorija child, naming the missing resource in the
        // message.
        if (rv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources()
                    .getResourceName(R.id.rvIstorija)));
        }

        binding = new FragmentHistoryBinding(view, rv);
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");

        FragmentHistoryBinding fragmentHistoryBinding = binding;
        Intrinsics.checkNotNull(fragmentHistoryBinding);
        this.recyclerView = fragmentHistoryBinding.rvIstorija;

        RecyclerView rv2 = this.recyclerView;
        // Tells RecyclerView that content changes do not alter its own size, so it can skip
        // relayout of the container.
        rv2.setHasFixedSize(true);
        rv2.addItemDecoration(new DividerDecoration(requireContext()));
        Context context = getActivity();
        if (context != null) {
            context.getApplicationContext();
        }
        rv2.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The fragment is passed as both the favorite listener and the station listener. The same
        // stations list backs the adapter.
        rv2.setAdapter(new StationListAdapter("", this.stations, this, this, AppPrefs.filesDir));
        return view;
    }

    @Override
    public final void onDestroyView() {
        // The binding is dropped so the destroyed view is not kept.
        super.onDestroyView();
        binding = null;
    }

}
