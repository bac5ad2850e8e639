/*
 * Waits 200 ms, focuses the search field and asks the input method manager to show the soft
 * keyboard for it, as a non-explicit request.
 */
package app.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.solvaro.GlavniActivity
import kotlinx.coroutines.delay

suspend fun showSearchKeyboard(activity: GlavniActivity) {
    delay(200)
    val editText = activity.binding.srcPretraga
    editText.requestFocus()
    val imm = editText.context.getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager
    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
}
