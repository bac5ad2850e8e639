/*
 * Checks ProblemiActivity's troubleshooting screen with Hungarian texts. It covers the header and
 * label texts, that each of four rows opens a titled dialog with a non-empty message, and that the
 * back button finishes the screen. It also checks that the playback row offers the battery
 * optimisation settings only while PowerManager reports the app as not exempt.
 */
package com.solvaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ProblemiActivityTest {

    @Before
    public void setUp() throws Exception {
        // Copies the translation database and sets the language to "hu", because the texts
        // asserted below are Hungarian.
        EqualizerActivityTest.installTranslations();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void screenShowsTextsRowsOpenDialogsBackCloses() {
        ProblemiActivity activity = Robolectric.buildActivity(ProblemiActivity.class).setup().get();
        assertEquals("Gyakori problémák", activity.problemiBinding.headerText.getText().toString());
        assertEquals("Szakadozik a zene hallgatás közben", activity.problemiBinding.interruptionsLabel.getText().toString());
        assertEquals("Mennyi adatot használ az alkalmazás?", activity.problemiBinding.dataUsageLabel.getText().toString());
        assertEquals("\ue5c4", activity.problemiBinding.backButton.getText().toString());

        // Rows and titles are paired by index. Each dialog is dismissed before the next click so
        // that the latest dialog is always the new one.
        View[] rows = {activity.problemiBinding.rowInterruptions, activity.problemiBinding.rowStationGone,
                activity.problemiBinding.rowStationDown, activity.problemiBinding.rowDataUsage};
        String[] titles = {"Szakadozik a zene hallgatás közben", "Egy rádióállomás eltűnt az alkalmazásból",
                "Egy rádióállomás most nem működik", "Mennyi adatot használ az alkalmazás?"};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            assertEquals(titles[i], shadowOf(latestDialog()).getTitle().toString());
            assertFalse(shadowOf(latestDialog()).getMessage().toString().isEmpty());
            latestDialog().dismiss();
        }

        activity.problemiBinding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backgroundRowOffersBatterySettingsOnlyWhenNotExempt() {
        Context app = RuntimeEnvironment.getApplication();
        PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        ProblemiActivity activity = Robolectric.buildActivity(ProblemiActivity.class).setup().get();

        // Not exempt: the positive button of the playback dialog starts the system's battery
        // optimisation settings screen.
        shadowOf(power).setIgnoringBatteryOptimizations(app.getPackageName(), false);
        activity.problemiBinding.rowPlayback.performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS", settings.getAction());

        // Exempt: the dialog says the app is already on the exempt list, and its positive button
        // starts no activity.
        shadowOf(power).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        activity.problemiBinding.rowPlayback.performClick();
        assertEquals("Az alkalmazás már szerepel az akkumulátor-optimalizálás alól kivett alkalmazások listáján.",
                shadowOf(latestDialog()).getMessage().toString());
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
