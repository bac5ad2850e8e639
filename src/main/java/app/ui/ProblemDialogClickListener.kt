/*
 * Handles a tap on the problems screen with one of six outcomes, chosen by the action code fixed
 * at construction. Code 0 closes the activity. Code 1 checks whether the package is exempt from
 * battery optimization and shows one of two dialogs to match. Codes 2, 3, 4 and every other value
 * each show an informational dialog. All dialog texts are looked up through the translation
 * database on each tap, and every button except the code 1 settings button is wired to
 * PreferenceDialogListener with code 3.
 */
package app.ui

import android.app.AlertDialog
import android.os.PowerManager
import android.view.View
import app.data.AppDatabases
import com.solvaro.ProblemiActivity

/**
 * The action value alone selects the branch in onClick and is not validated, so any value outside
 * 0 to 4 falls to the dialog keyed koliko_aplikacija_trosi_interneta.
 */
class ProblemDialogClickListener(private val activity: ProblemiActivity, private val action: Int) : View.OnClickListener {

    /**
     * The clicked view is never read; the result depends only on action and the activity.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Code 0 only finishes the activity and shows no dialog.
                activity.finish()
            }
            1 -> {
                // "power" is the value of Context.POWER_SERVICE, so this fetches the system
                // PowerManager.
                val powerManager = activity.applicationContext.getSystemService("power") as PowerManager
                // isIgnoringBatteryOptimizations is false while the system may still restrict this
                // package in the background; that case offers a settings button, and otherwise the
                // package is already exempt and only an acknowledgement is shown.
                if (!powerManager.isIgnoringBatteryOptimizations(activity.applicationContext.packageName)) {
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(
                        AppDatabases.getTranslationDatabase().translate(
                            "aplikacija_ne_radi_u_pozadini"
                        )
                    )
                    builder.setMessage(
                        AppDatabases.getTranslationDatabase().translate(
                            "aplikacija_vam_ne_radi_u_pozadini_i_kada_je_ugasen_displej"
                        )
                    )
                    // The positive button hands control to DialogActionListener with the activity
                    // and code 1, the only use of that listener in this class.
                    builder.setPositiveButton(
                        AppDatabases.getTranslationDatabase().translate(
                            "podesi"
                        ), DialogActionListener(activity, 1)
                    )
                    builder.setNegativeButton(
                        AppDatabases.getTranslationDatabase().translate(
                            "izadji"
                        ), PreferenceDialogListener(3)
                    )
                    builder.setCancelable(true)
                    builder.show()
                    // Returning here keeps the already-exempt dialog below from being built and
                    // shown as well.
                    return
                }
                // Reached only when the package is already exempt; both code 1 dialogs share the
                // title key but use different message keys.
                val builder2 = AlertDialog.Builder(activity)
                builder2.setTitle(
                    AppDatabases.getTranslationDatabase().translate(
                        "aplikacija_ne_radi_u_pozadini"
                    )
                )
                builder2.setMessage(
                    AppDatabases.getTranslationDatabase().translate(
                        "aplikacija_se_vec_nalazi_na_listi_app"
                    )
                )
                builder2.setPositiveButton(
                    AppDatabases.getTranslationDatabase().translate(
                        "ok"
                    ), PreferenceDialogListener(3)
                )
                builder2.setCancelable(true)
                builder2.show()
                return
            }
            // Codes 2, 3 and 4 and the fallback follow the same pattern: a title key, a message
            // key and a single ok button, all cancelable.
            2 -> {
                val builder4 = AlertDialog.Builder(activity)
                builder4.setTitle(
                    AppDatabases.getTranslationDatabase().translate(
                        "prekidi_pri_slusanju_muzike"
                    )
                )
                builder4.setMessage(
                    AppDatabases.getTranslationDatabase().translate(
                        "postoje_prekidi_prilikom_slusanja"
                    )
                )
                builder4.setPositiveButton(
                    AppDatabases.getTranslationDatabase().translate(
                        "ok"
                    ), PreferenceDialogListener(3)
                )
                builder4.setCancelable(true)
                builder4.show()
            }
            3 -> {
                val builder5 = AlertDialog.Builder(activity)
                builder5.setTitle(
                    AppDatabases.getTranslationDatabase().translate(
                        "radio_stanica_je_nestala_iz_aplikacije"
                    )
                )
                builder5.setMessage(
                    AppDatabases.getTranslationDatabase().translate(
                        "radio_stanica_je_postojala_a_sada"
                    )
                )
                builder5.setPositiveButton(
                    AppDatabases.getTranslationDatabase().translate(
                        "ok"
                    ), PreferenceDialogListener(3)
                )
                builder5.setCancelable(true)
                builder5.show()
            }
            4 -> {
                val builder6 = AlertDialog.Builder(activity)
                builder6.setTitle(
                    AppDatabases.getTranslationDatabase().translate(
                        "radio_stanica_ne_radi_trenutno"
                    )
                )
                builder6.setMessage(
                    AppDatabases.getTranslationDatabase().translate(
                        "radio_stanica_vise_ne_radi"
                    )
                )
                builder6.setPositiveButton(
                    AppDatabases.getTranslationDatabase().translate(
                        "ok"
                    ), PreferenceDialogListener(3)
                )
                builder6.setCancelable(true)
                builder6.show()
            }
            else -> {
                val builder7 = AlertDialog.Builder(activity)
                builder7.setTitle(
                    AppDatabases.getTranslationDatabase().translate(
                        "koliko_aplikacija_trosi_interneta"
                    )
                )
                builder7.setMessage(
                    AppDatabases.getTranslationDatabase().translate(
                        "koliko_app_trosi_interneta"
                    )
                )
                builder7.setPositiveButton(
                    AppDatabases.getTranslationDatabase().translate(
                        "ok"
                    ), PreferenceDialogListener(3)
                )
                builder7.setCancelable(true)
                builder7.show()
            }
        }
    }
}
