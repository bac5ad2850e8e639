package app.ui.list

import android.view.View
import androidx.fragment.app.Fragment
import app.data.Country
import app.data.Genre
import app.ui.StationsLoader
import app.ui.loadStationsByGenre
import com.solvaro.GlavniActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Tap on a genre (kind 0) or city (kind 1) row: loads that group's stations into the activity's
 * station-list panel on IO and shows it.
 */
class ChoiceClickListener(private val listener: Fragment, private val item: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = listener.activity as? GlavniActivity ?: return
        CoroutineScope(Dispatchers.IO).launch {
            if (kind == 0) loadStationsByGenre(item as Genre, activity) else StationsLoader(item as Country, activity).load()
        }
    }
}
