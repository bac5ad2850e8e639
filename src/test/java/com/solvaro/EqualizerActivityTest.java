/*
 * Tests EqualizerActivity against an Equalizer built in setUp and handed over through
 * AudioEffects.equalizer. Bars map band levels to progress by subtracting the lowest level, and
 * dragged bands are saved as JSON under "aai" and come back when the screen reopens. Picking the
 * device preset sets the bands back, and without an equalizer the screen explains why and closes.
 * installTranslations is also called by ProblemiActivityTest, so both read the Hungarian texts,
 * and HertzLabelView is checked to draw with an empty band list.
 */
package com.solvaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.audiofx.Equalizer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AppDatabases;
import app.history.HertzLabelView;
import audio.AudioEffects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EqualizerActivityTest {
    /**
     * Lowest band level. A bar's progress is level − MIN, so level 300 shows as 1800 and the top
     * level 1500 as the maximum 3000.
     */
    private static final short MIN = -1500;
    private Equalizer equalizer;

    /** The player's equalizer: 5 bands (the shadow's default), levels -1500..1500, one device preset "Rock". */
    /** What MainActivity does at start-up: translate.db from the assets, language "hu". */
    static void installTranslations() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File db = app.getDatabasePath("translate.db");
        db.getParentFile().mkdirs();
        try (InputStream in = app.getAssets().open("translate.db"); FileOutputStream out = new FileOutputStream(db)) {
            in.transferTo(out);
        }
        common.Globals.language = "hu";
    }

    @Before
    public void setUp() throws Exception {
        installTranslations();
        // Priority 0 on audio session 7.
        equalizer = new Equalizer(0, 7);
        equalizer.setParameter(new int[] {Equalizer.PARAM_LEVEL_RANGE}, new short[] {MIN, 1500});
        // The preset count is set both as a parameter and in the object's private fields, together
        // with the name list, so the device offers one preset named Rock.
        equalizer.setParameter(Equalizer.PARAM_GET_NUM_OF_PRESETS, (short) 1);
        ReflectionHelpers.setField(equalizer, "mNumPresets", 1);
        ReflectionHelpers.setField(equalizer, "mPresetNames", new String[] {"Rock"});
        // Every band starts at 300, the level the Rock preset later restores band 2 to.
        for (short band = 0; band < 5; band++) {
            equalizer.setBandLevel(band, (short) 300);
        }
        // The activity takes its equalizer from this static; tearDown clears it so no later test
        // finds this one.
        AudioEffects.equalizer = equalizer;
        // Removes the saved bands ("aai") and "aag", so the screen starts from the equalizer's own
        // levels.
        AppDatabases.getDataDatabase().prefs.edit().remove("aai").remove("aag").commit();
    }

    @After
    public void tearDown() {
        AudioEffects.equalizer = null;
    }

    private EqualizerActivity open() {
        EqualizerActivity activity = Robolectric.buildActivity(EqualizerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String userName() {
        return AppDatabases.getTranslationDatabase().translate("ekvilajzeri_user");
    }

    @Test
    public void slidersPresetsAndSavedBandsComeBack() throws Exception {
        EqualizerActivity activity = open();
        assertEquals(5, activity.equalizerView.bars.size());
        assertEquals(3000, activity.equalizerView.bars.get(0).getMax());
        assertEquals(1800, activity.equalizerView.bars.get(0).getProgress());
        // The device's presets come first, followed by one user entry, Egyéni.
        assertEquals(2, activity.presets.size());
        assertEquals("Rock", activity.presets.get(0).name);
        assertEquals("Egyéni", activity.presets.get(1).name);

        // the user drags band 2 to 2000: level 2000 + min, saved under "aai", "User" selected
        activity.equalizerView.bars.get(2).setProgress(2000);
        // onProgressChanged is called with fromUser true, as a drag would call it. 2000 + MIN =
        // 500 becomes the band level, while the JSON keeps the progress 2000 under the band
        // number.
        activity.equalizerView.onProgressChanged(activity.equalizerView.bars.get(2), 2000, true);
        assertEquals(500, equalizer.getBandLevel((short) 2));
        assertEquals(2000, new JSONObject(AppDatabases.getDataDatabase().prefs.getString("aai", "{}")).getInt("2"));
        assertEquals(userName(), activity.presetAdapter.styleName);

        // picking "Rock" in the list (switched on) sets its bands back
        ((SwitchCompat) activity.findViewById(R.id.switchEqualizer)).setChecked(true);
        assertTrue(equalizer.getEnabled());
        RecyclerView list = activity.findViewById(R.id.presetList);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View rock = list.getChildAt(0);
        assertTrue(rock.isEnabled());
        assertEquals("Rock", ((TextView) rock.findViewById(R.id.txtPresetName)).getText().toString());
        rock.performClick();
        assertEquals(300, equalizer.getBandLevel((short) 2));
        assertEquals("Rock", activity.presetAdapter.styleName);

        // the user's band comes back when the screen opens again
        activity.equalizerView.bars.get(2).setProgress(2000);
        activity.equalizerView.onProgressChanged(activity.equalizerView.bars.get(2), 2000, true);
        // Band 2 is set to 0 first, so the 500 found after reopening comes from the saved "aai"
        // value and not from the equalizer's state.
        equalizer.setBandLevel((short) 2, (short) 0);
        EqualizerActivity again = open();
        assertEquals(2000, again.equalizerView.bars.get(2).getProgress());
        assertEquals(500, equalizer.getBandLevel((short) 2));
        assertEquals(userName(), again.presetAdapter.styleName);
    }

    @Test
    public void shownValueIsSavedAndAppliedWithoutSelectingUser() throws Exception {
        EqualizerActivity activity = open();
        // A value set by code is applied (100 + MIN = −1400) and saved, but it does not switch the
        // selection to the user preset.
        activity.equalizerView.setBarProgress(4, 100);
        assertEquals(100 + MIN, equalizer.getBandLevel((short) 4));
        assertEquals(100, new JSONObject(AppDatabases.getDataDatabase().prefs.getString("aai", "{}")).getInt("4"));
        assertNotEquals(userName(), activity.presetAdapter.styleName);
    }

    @Test
    public void bandLabelsDrawWithNoBands() {
        HertzLabelView labels = new HertzLabelView(RuntimeEnvironment.getApplication());
        labels.setHertz(new ArrayList<>());
        labels.layout(0, 0, 600, 50);
        // Passes if drawing with an empty band list throws nothing.
        labels.draw(new Canvas(Bitmap.createBitmap(600, 50, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void noEqualizerSaysSoAndCloses() {
        AudioEffects.equalizer = null;
        ActivityController<EqualizerActivity> controller = Robolectric.buildActivity(EqualizerActivity.class).setup();
        // Without an equalizer the screen shows this message at once, and its OK button finishes
        // the activity once the looper runs.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("A hangszínszabályzó csak rádióhallgatás közben érhető el.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
    }
}
