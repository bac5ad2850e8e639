package app.history

import android.database.Cursor
import app.data.AppDatabases
import app.data.Genre
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun GenreListFragment.genreLoader() {
    val rows = ArrayList<Genre>()
    var cr : Cursor
    cr = AppDatabases.getStationDatabase().readableDatabase.rawQuery("SELECT * FROM tgenres ORDER BY ord", null)
    // An empty table leaves items empty, but the adapter is still refreshed.
    if(cr.moveToFirst()) do {
        val genre   = Genre()
        genre.genreId   = 0
        genre.genreName = ""
        var ci = cr.getColumnIndex("id")
        // A NULL id becomes 0 and a NULL name becomes "".
        genre.genreId = (if (cr.isNull(ci)) null else cr.getInt(ci)) ?: 0
        ci = cr.getColumnIndex("name")
        genre.genreName = (if (cr.isNull(ci)) null else cr.getString(ci)) ?: ""
        // capitalise the first letter of the genre name
        var name = genre.genreName
        // Guard needed because name[0] throws on an empty string; "rock" becomes "Rock".
        if(name.count() > 0) {
            name = name[0].uppercaseChar() + name.substring(1)
        }
        genre.genreName = name
        rows.add(genre)
    } while(cr.moveToNext())
    cr.close()
    // The query runs on the caller's dispatcher. The shown items are replaced on Main, right before
    // the adapter refresh (cleared first so reloading never appends duplicate genres).
    withContext(Dispatchers.Main) {
        items.clear()
        items.addAll(rows)
        withContext(Dispatchers.Main, RefreshAdapterTask(this@genreLoader, null) as suspend CoroutineScope.() -> Any?)
    }
}

class GenreLoader(private val fragment: GenreListFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.genreLoader()
}
