package com.solvaro;

import android.app.AlertDialog;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.data.AppDatabases;
import app.data.AppPrefs;
import app.data.EqualizerPreset;
import app.history.BandListener;
import app.history.BandSeekBar;
import app.ui.DialogActionListener;
import app.ui.EqualizerClickListener;
import app.ui.list.PresetAdapter;
import audio.AudioEffects;
import com.solvaro.fragmenti.EqualizerView;
import handlers.PresetSelectionHandler;

/**
 * The equalizer screen (main menu item 6): one slider per band of the player's Equalizer, the
 * device's presets plus "User", and the on/off switch. Slider values are progress above the lowest
 * band level; EqualizerView sets the bands and saves them under "aai".
 */
public final class EqualizerActivity extends AppCompatActivity implements BandListener {
    public static final int DEFAULT_ZERO = 0;
    public final ArrayList<EqualizerPreset> presets = new ArrayList<>();
    public EqualizerView equalizerView;
    public PresetAdapter presetAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equalizer);
        findViewById(R.id.equalizerRoot).setOnClickListener(new EqualizerClickListener());
        ((TextView) findViewById(R.id.txtEqualizerTitle)).setText(AppDatabases.getTranslationDatabase().translate("ekvilajzeri"));
        Equalizer equalizer = AudioEffects.equalizer;
        if (equalizer == null) {
            // No equalizer on the player's session: say so, and OK closes the screen.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(AppDatabases.getTranslationDatabase().translate("ekvilajzeri"));
            builder.setMessage(AppDatabases.getTranslationDatabase().translate("ekvilajzeri_upozorenje"));
            builder.setPositiveButton(AppDatabases.getTranslationDatabase().translate("ok"), new DialogActionListener(this, 0));
            builder.setCancelable(false);
            builder.show();
            return;
        }
        AppPrefs prefs = AppDatabases.getDataDatabase();
        SwitchCompat enabledSwitch = findViewById(R.id.switchEqualizer);
        enabledSwitch.setChecked(prefs.equalizerEnabled());
        equalizer.setEnabled(prefs.equalizerEnabled());
        enabledSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                AppDatabases.getDataDatabase().setEqualizerEnabled(isChecked);
                if (AudioEffects.equalizer != null) {
                    AudioEffects.equalizer.setEnabled(isChecked);
                }
                presetAdapter.notifyDataSetChanged();
            }
        });

        short min = equalizer.getBandLevelRange()[0];
        short max = equalizer.getBandLevelRange()[1];
        short bands = equalizer.getNumberOfBands();
        ArrayList<Integer> frequencies = new ArrayList<>();
        short[] levels = new short[bands];
        for (short band = 0; band < bands; band++) {
            // milliHertz to Hz
            frequencies.add(equalizer.getCenterFreq(band) / 1000);
            levels[band] = equalizer.getBandLevel(band);
        }
        equalizerView = findViewById(R.id.equalizerView);
        equalizerView.setBands(frequencies);
        equalizerView.setMax(max - min);
        equalizerView.rebuildBars();
        // The sliders first show the current levels, before the listener saves anything.
        for (short band = 0; band < bands; band++) {
            equalizerView.setBarProgress(band, levels[band] - min);
        }

        // Each device preset's bands are read by applying it; the current levels come back after.
        for (short p = 0; p < equalizer.getNumberOfPresets(); p++) {
            EqualizerPreset preset = new EqualizerPreset(equalizer.getPresetName(p));
            equalizer.usePreset(p);
            for (short band = 0; band < bands; band++) {
                preset.bands.add(equalizer.getBandLevel(band) - min);
            }
            presets.add(preset);
        }
        for (short band = 0; band < bands; band++) {
            equalizer.setBandLevel(band, levels[band]);
        }
        JSONObject saved;
        try {
            saved = prefs.getInfo();
        } catch (JSONException e) {
            saved = new JSONObject();
        }
        EqualizerPreset user = new EqualizerPreset(AppDatabases.getTranslationDatabase().translate("ekvilajzeri_user"));
        for (short band = 0; band < bands; band++) {
            user.bands.add(saved.optInt(String.valueOf(band), levels[band] - min));
        }
        presets.add(user);

        presetAdapter = new PresetAdapter(new PresetSelectionHandler(this));
        presetAdapter.items = presets;
        RecyclerView presetList = findViewById(R.id.presetList);
        presetList.setLayoutManager(new LinearLayoutManager(this));
        presetList.setAdapter(presetAdapter);
        equalizerView.setBandListener(this);
        // Saved bands come back: they are the "User" preset.
        if (saved.length() > 0) {
            selectPreset(user);
        }
    }

    /** A preset picked in the list: its bands go to the sliders, which set the equalizer. */
    public final void selectPreset(EqualizerPreset preset) {
        presetAdapter.styleName = preset.name;
        for (int band = 0; band < preset.bands.size(); band++) {
            equalizerView.setBarProgress(band, (Integer) preset.bands.get(band));
        }
        presetAdapter.notifyDataSetChanged();
    }

    /** A slider moved by the user: the preset at index (the "User" one) takes the sliders' values and is selected. */
    public final void replacePreset(int index, EqualizerPreset preset) {
        preset.bands.clear();
        for (BandSeekBar bar : equalizerView.bars) {
            preset.bands.add(bar.getProgress());
        }
        presets.set(index, preset);
        presetAdapter.styleName = preset.name;
        presetAdapter.notifyDataSetChanged();
    }
}
