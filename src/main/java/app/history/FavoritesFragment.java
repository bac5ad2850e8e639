/*
 * Shows the user's favourite stations in a list that can be tapped, reordered by drag and removed
 * by swipe or by the heart icon. s inflates the layout and binds a StationListAdapter to the
 * stations list this fragment owns; B then starts a background load on IO and subscribes to
 * StateViewModel. loadFavorites reads the favourites from the station database, merges rows per
 * station, then on Main refills stations in place and redraws the list through
 * ReloadAdapterContinuation. The two listener methods apply a station or remove a favourite only
 * when the list tag is rvFavoriti and an activity is attached.
 */
package app.history;

import ui.FragmentFavoritesBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.data.AnalyticsTracker;
import app.data.AppDatabases;
import app.data.Station;
import app.data.StateViewModel;
import app.data.StationHolder;
import app.ui.ObserverWrapper;
import app.ui.RemoveFavoriteAction;
import app.ui.list.FavoriteActionListener;
import app.ui.list.StationActionListener;
import app.ui.list.StationListAdapter;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import prefs.AppPrefs;

import databinding.ActivityBinding;

import com.solvaro.GlavniActivity;
import com.solvaro.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"NotifyDataSetChanged"})
public final class FavoritesFragment extends androidx.fragment.app.o_2 implements FavoriteActionListener, StationActionListener {
    // Set in s and cleared in u, so it is non-null only between those two calls.
    public FragmentFavoritesBinding binding;
    // Assigned in s; ReloadAdapterContinuation reads it and throws if s has not run yet.
    public RecyclerView recyclerView;
    // The one list object handed to the adapter; loadFavorites clears and refills it and
    // onItemClick copies from it, so it must stay the same object and not be reassigned.
    public final ArrayList stations = new ArrayList();

    // Rebuilds stations from the database. It then runs ReloadAdapterContinuation in the context
    // Dispatchers.getMain() and returns its result.
    public static final Object loadFavorites(FavoritesFragment favoritesFragment, kotlin.coroutines.Continuation continuation) {
        // Serves only as a null check on the fragment; the result is discarded.
        favoritesFragment.getClass();
        // Keyed by station id; insertion order keeps the query's highest-tfavorite.id-first order
        // even after duplicate rows are merged.
        LinkedHashMap<Integer, Station> hashMap = new LinkedHashMap<>();
        // Only rows with a tfavorite match pass the WHERE clause, and each genre link of a station
        // yields its own row, so one station can appear several times.
        Cursor rawQuery = AppDatabases.getStationDatabase().getReadableDatabase().rawQuery("SELECT tstations.stationid AS dbIdStanice, tstations.webpath, tstations.streampath, tstations.name AS dbImeStanice, tstations.stateid, tstations.songn, tstates.name AS dbImeZemlje, tstations.streamtype, tstations.recommend, tfavorite.stationid AS dbFavorit, tgenres.name AS dbImeZanra FROM tstations, tgenres INNER JOIN tstates ON tstates.id=tstations.stateid LEFT OUTER JOIN tfavorite ON tfavorite.stationid=dbIdStanice LEFT OUTER JOIN tconnect ON tgenres.id=tconnect.idgenre LEFT OUTER JOIN trecent ON trecent.stationid=dbIdStanice WHERE tconnect.idstation = dbIdStanice AND tfavorite.stationid=tstations.stationid ORDER BY tfavorite.id DESC", (String[]) null);
        // A null cursor throws here instead of being treated as an empty result.
        Intrinsics.checkNotNull(rawQuery);
        // With no rows the map stays empty and the list is cleared below, so the screen shows no
        // favourites.
        if (rawQuery.moveToFirst()) {
            do {
                Station station = new Station();
                // Each column is checked with isNull first: missing text becomes an empty string
                // and missing numbers become 0.
                Integer num = null;
                int columnIndex = rawQuery.getColumnIndex("dbIdStanice");
                Integer stationId = rawQuery.isNull(columnIndex) ? null : Integer.valueOf(rawQuery.getInt(columnIndex));
                station.stationId = stationId != null ? stationId.intValue() : 0;
                int columnIndex2 = rawQuery.getColumnIndex("dbImeStanice");
                String string = rawQuery.isNull(columnIndex2) ? null : rawQuery.getString(columnIndex2);
                if (string == null) {
                    string = "";
                }
                station.name = string;
                int columnIndex3 = rawQuery.getColumnIndex("dbImeZanra");
                String string2 = rawQuery.isNull(columnIndex3) ? null : rawQuery.getString(columnIndex3);
                if (string2 == null) {
                    string2 = "";
                }
                station.genres = string2;
                int columnIndex4 = rawQuery.getColumnIndex("dbImeZemlje");
                String string3 = rawQuery.isNull(columnIndex4) ? null : rawQuery.getString(columnIndex4);
                if (string3 == null) {
                    string3 = "";
                }
                station.country = string3;
                int columnIndex5 = rawQuery.getColumnIndex("streampath");
                String string4 = rawQuery.isNull(columnIndex5) ? null : rawQuery.getString(columnIndex5);
                if (string4 == null) {
                    string4 = "";
                }
                station.streamUrl = string4;
                int columnIndex6 = rawQuery.getColumnIndex("webpath");
                String string5 = rawQuery.isNull(columnIndex6) ? null : rawQuery.getString(columnIndex6);
                if (string5 == null) {
                    string5 = "";
                }
                station.webPath = string5;
                int columnIndex7 = rawQuery.getColumnIndex("stateid");
                Integer stateId = rawQuery.isNull(columnIndex7) ? null : Integer.valueOf(rawQuery.getInt(columnIndex7));
                station.stateId = stateId != null ? stateId.intValue() : 0;
                int columnIndex8 = rawQuery.getColumnIndex("songn");
                String string6 = rawQuery.isNull(columnIndex8) ? null : rawQuery.getString(columnIndex8);
                if (string6 == null) {
                    string6 = "";
                }
                station.songName = string6;
                int columnIndex9 = rawQuery.getColumnIndex("streamtype");
                Integer streamType = rawQuery.isNull(columnIndex9) ? null : Integer.valueOf(rawQuery.getInt(columnIndex9));
                station.streamType = streamType != null ? streamType.intValue() : 0;
                int columnIndex10 = rawQuery.getColumnIndex("recommend");
                Integer recommend = rawQuery.isNull(columnIndex10) ? null : Integer.valueOf(rawQuery.getInt(columnIndex10));
                station.recommended = recommend != null ? recommend.intValue() : 0;
                int columnIndex11 = rawQuery.getColumnIndex("dbFavorit");
                // dbFavorit is the joined tfavorite.stationid; a value above 0 marks the station
                // as favourite, while null or 0 leaves it false.
                if (!rawQuery.isNull(columnIndex11)) {
                    num = Integer.valueOf(rawQuery.getInt(columnIndex11));
                }
                station.favorite = (num != null ? num.intValue() : 0) > 0;
                // A station with several genres comes as several rows; their genres are joined
                if (hashMap.containsKey(new Integer(station.stationId))) {
                    // Only genres are merged; every other field keeps the value from the first row
                    // seen. Example: rows (7, Rock) then (7, Jazz) leave station 7 with genres
                    // "Rock, Jazz".
                    Object obj = hashMap.get(new Integer(station.stationId));
                    Intrinsics.checkNotNull(obj);
                    Station station2 = (Station) obj;
                    station2.setGenres(station2.genres + ", " + station.genres);
                    // Putting an existing key again keeps its original position in the
                    // LinkedHashMap, so merging does not reorder the list.
                    hashMap.put(new Integer(station.stationId), station2);
                } else {
                    hashMap.put(new Integer(station.stationId), station);
                }
            } while (rawQuery.moveToNext());
        }
        // Closed before the switch to Main; from here on the merged stations live only in hashMap.
        rawQuery.close();
        ArrayList arrayList = favoritesFragment.stations;
        // The adapter was built on this same list object, so it is refilled in place rather than
        // replaced, on Main in the step that notifies the adapter.
        return BuildersKt.withContext(Dispatchers.getMain(), (S5.p_2) (scope, c) -> {
            // Clearing and refilling on Main keeps the adapter from reading a half-built list
            // while it draws.
            arrayList.clear();
            for (Map.Entry<Integer, Station> entry : hashMap.entrySet()) {
                arrayList.add(entry.getValue());
            }
            // Called directly rather than launched, so notifyDataSetChanged runs right after the
            // refill in the same Main block.
            return new ReloadAdapterContinuation(favoritesFragment, null).invoke(scope, c);
        }, continuation);
    }

    // Starts FavoritesLoader and observes the shared StateViewModel with the view's lifecycle owner.
    // Observation stops when the view is destroyed.
    @Override
    public final void B(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The Job returned by launch is not kept, so each call starts an independent load.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoritesLoader(this, null));
        // StateViewModel.instance is created on first use and written back, so later callers share
        // the same object.
        StateViewModel stateViewModel = StateViewModel.instance;
        if (stateViewModel == null) {
            stateViewModel = new StateViewModel();
        }
        StateViewModel.instance = stateViewModel;
        // When n0 is null the call throws the standard fragment error instead of registering the
        // observer.
        LifecycleOwner lifecycleOwner = this.n0;
        if (lifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        FavoritesChangeObserver observerAction = new FavoritesChangeObserver(this, 6);
        ObserverWrapper observer = new ObserverWrapper(3, observerAction);
        stateViewModel.liveData.d(lifecycleOwner, observer);
    }

    // Tapping a row applies the station through the attached GlavniActivity when the list tag is
    // rvFavoriti. Whatever the tag or activity, StationHolder.stationList is then replaced by a
    // new list built with Station.copy from each favourite, in display order.
    @Override
    public final void onItemClick(Station station, String str) {
        GlavniActivity aktivniActivity = (GlavniActivity) j();
        if (aktivniActivity != null && Intrinsics.areEqual(str, "rvFavoriti")) {
            aktivniActivity.applyStation(station);
        }
        // The old list object is emptied before the field is reassigned, so anything still holding
        // it sees it as empty.
        StationHolder.stationList.clear();
        // The initial capacity is the favourites count, since stations is a collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(this.stations, 10));
        for (Station item : (ArrayList<Station>) this.stations) {
            arrayList.add(Station.copy(item));
        }
        StationHolder.stationList = arrayList;
    }

    // The favourite is removed by RemoveFavoriteAction on a new IO coroutine, and this method
    // leaves stations unchanged. If the station is the one AnalyticsTracker.stationId names,
    // isFavorite is cleared and the activity's heart button is reset to ic_heart with the
    // translated text for the key dugme_dodaj_stanicu_u_favorite.
    @Override
    public final void onFavoriteIconClick(Station station, String str) {
        GlavniActivity aktivniActivity = (GlavniActivity) j();
        if (aktivniActivity != null && Intrinsics.areEqual(str, "rvFavoriti")) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveFavoriteAction(aktivniActivity, station, null));
            if (station.stationId == AnalyticsTracker.stationId) {
                AnalyticsTracker.isFavorite = false;
                ActivityBinding activityBinding = aktivniActivity.binding;
                if (activityBinding != null) {
                    activityBinding.favoriteButton.setImageResource(R.drawable.ic_heart);
                    activityBinding.favoriteButton.setContentDescription(AppDatabases.getTranslationDatabase().translate("dugme_dodaj_stanicu_u_favorite"));
                } else {
                    // An activity whose binding was never set throws
                    // UninitializedPropertyAccessException here.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    // Inflates fragment_favorites, wires up the RecyclerView and its adapter, and returns the root
    // view. A layout without rvFavoriti throws NullPointerException naming the missing resource.
    // The adapter's tag rvFavoriti is the value both click handlers compare against, and the
    // adapter receives the stations field itself so that later in-place refills show up.
    @Override
    public final View s(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_favorites, viewGroup, false);
        RecyclerView recyclerView2 = ViewBindings.findChildViewById(inflate, R.id.rvFavoriti);
        if (recyclerView2 != null) {
            this.binding = new FragmentFavoritesBinding((LinearLayout) inflate, recyclerView2);
            Intrinsics.checkNotNullExpressionValue((LinearLayout) inflate, "getRoot(...)");
            FragmentFavoritesBinding fragmentBinding = this.binding;
            Intrinsics.checkNotNull(fragmentBinding);
            RecyclerView recyclerView3 = fragmentBinding.list;
            Intrinsics.checkNotNullExpressionValue(recyclerView3, "rvFavoriti");
            this.recyclerView = recyclerView3;
            // Fixed size tells RecyclerView that changes to items do not change the list's own
            // size, which saves layout passes.
            recyclerView3.setHasFixedSize(true);
            RecyclerView recyclerView4 = this.recyclerView;
            if (recyclerView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
            recyclerView4.addItemDecoration(new DividerItemDecoration(l(), DividerItemDecoration.VERTICAL));
            RecyclerView recyclerView5 = this.recyclerView;
            if (recyclerView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
            Context context = j();
            if (context != null) {
                context.getApplicationContext();
            }
            recyclerView5.setLayoutManager(new LinearLayoutManager(l()));
            StationListAdapter stationListAdapter = new StationListAdapter("rvFavoriti", this.stations, this, this, AppPrefs.filesDir);
            RecyclerView recyclerView6 = this.recyclerView;
            if (recyclerView6 != null) {
                recyclerView6.setAdapter(stationListAdapter);
                // The callback reads dragDirs, swipeDirs and adapter, so all three are set before
                // the helper is attached.
                StationSwipeCallback stationSwipeCallback = new StationSwipeCallback();
                // dragDirs 3 is UP|DOWN (reorder the vertical list) and swipeDirs 12 is LEFT|RIGHT.
                // A move or swipe sets persistOrder, so ending that gesture saves the order.
                stationSwipeCallback.dragDirs = 3;
                stationSwipeCallback.swipeDirs = 12;
                stationSwipeCallback.adapter = stationListAdapter;
                // attachToRecyclerView connects the helper's drag and swipe handling to this list.
                ItemTouchHelper itemTouchHelper = new ItemTouchHelper(stationSwipeCallback);
                RecyclerView recyclerView7 = this.recyclerView;
                if (recyclerView7 != null) {
                    itemTouchHelper.attachToRecyclerView(recyclerView7);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.rvFavoriti)));
        }
        return inflate;
    }

    // Sets d0 and drops binding; binding is set again only when s inflates a new view.
    @Override
    public final void u() {
        d0 = true;
        this.binding = null;
    }
}
