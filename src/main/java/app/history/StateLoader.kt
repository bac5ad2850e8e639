/*
 * Reads every row of tstates, ordered by id, into Country objects, then swaps them into the
 * fragment's items on the main thread and runs EmptyListDialogTask. StateLoader wraps this as a
 * suspend function of a CoroutineScope, and the query runs on whichever dispatcher invokes it.
 */
package app.history

import android.database.Cursor
import app.data.AppDatabases
import app.data.Country
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun CountryListFragment.stateLoader() {
    val rows = ArrayList<Country>()
    var cr : Cursor = AppDatabases.getStationDatabase().readableDatabase.rawQuery("SELECT * FROM tstates ORDER BY id", null)
    // On an empty result moveToFirst is false, so the loop body is skipped and rows stays empty.
    if(cr.moveToFirst()) do {
        val country        = Country()
        country.countryId   = 0
        country.countryName = ""
        var ci = cr.getColumnIndex("id")
        // A NULL id becomes 0 and, below, a NULL name becomes the empty string.
        country.countryId = (if (cr.isNull(ci)) null else cr.getInt(ci)) ?: 0
        ci = cr.getColumnIndex("name")
        country.countryName = (if (cr.isNull(ci)) null else cr.getString(ci)) ?: ""
        rows.add(country)
    } while(cr.moveToNext())
    cr.close()
	// The shown items are replaced on Main, right before EmptyListDialogTask refreshes the
	// adapter. An empty table still reaches EmptyListDialogTask with items cleared.
	withContext(Dispatchers.Main) {
		items.clear()
		items.addAll(rows)
		withContext(Dispatchers.Main, EmptyListDialogTask(this@stateLoader, null) as suspend CoroutineScope.() -> Any?)
	}
}

class StateLoader(private val fragment: CountryListFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.stateLoader()
}
