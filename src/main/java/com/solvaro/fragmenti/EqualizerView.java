/*
 * Draws a multi-band equalizer as a row of upright seek bars over a faint grid, with two graph
 * overlays and a frequency label strip, and sends each bar's movement to the shared audio
 * equalizer. Callers set bands with setBands and the range with setMax, then call rebuildBars to
 * create the children. onLayout places them and onDraw paints the grid; both, like rebuildBars, do
 * nothing while bandCount is 0. Each bar's id is its band index, which onProgressChanged uses as
 * the stored key and the equalizer band number.
 */
package com.solvaro.fragmenti;

import androidx.core.content.res.ResourcesCompat;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.audiofx.Equalizer;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.solvaro.EqualizerActivity;

import views.ViewHelper;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;

import audio.AudioEffects;

import app.data.AppDatabases;
import app.data.AppPrefs;
import app.data.EqualizerPreset;
import app.history.BandListener;
import app.history.BandSeekBar;
import app.history.EqualizerGraphView;
import app.history.HertzLabelView;
import com.solvaro.R;

public final class EqualizerView extends ViewGroup implements SeekBar.OnSeekBarChangeListener {

    /**
     * setBands accepts a list only when its size is above this, so four or more bands.
     */
    public final int minBands;
    /**
     * In dp, scaled by display density wherever used: it lifts the grid line and the bars' centres
     * above mid-height, and twice it is the hertz strip's height.
     */
    public final float gridMargin;
    // The graph overlays' shift (dp) from a thumb's local centre to its place on screen: the bars
    // are inset by gridMargin at both ends and padded by barPadding, so thumbMargin = gridMargin and
    // lineOffset = barPadding put the line through the thumbs.
    public final float thumbMargin = 30f;
    public final float lineOffset = 20f;
    /**
     * In dp, padding on the left and right of each unrotated bar, which become its ends after
     * rotation.
     */
    public final int barPadding;
    public final ArrayList<BandSeekBar> bars;
    public int bandCount;
    public ArrayList<Integer> bandFrequencies;
    /**
     * Read only by rebuildBars, so setMax must come before it to take effect.
     */
    public int maxLevel;
    public EqualizerGraphView startLabels;
    public EqualizerGraphView endLabels;
    public HertzLabelView hertzView;
    /**
     * onProgressChanged casts this to EqualizerActivity, so it must be one.
     */
    public BandListener bandListener;
    public int progressDrawableId;
    public int thumbDrawableId;

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        minBands = 3;
        gridMargin = (float) 30;
        barPadding = 20;
        maxLevel = 50;
        bars = new ArrayList(0);
        if (attrs != null) {
            // Styleable indices 0 to 2 give the band count, defaulting to 0, and the two
            // drawables; with a count of 0 the rebuildBars call below builds nothing.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EqualizerView, 0, 0);
            bandCount = a.getInteger(0, 0);
            progressDrawableId = a.getResourceId(1, R.drawable.eq_progress);
            thumbDrawableId = a.getResourceId(2, R.drawable.eq_thumb);
            a.recycle();
            rebuildBars();
        }
    }

    private void setGridLines(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAlpha(50);

        Context context = getContext();
        paint.setStrokeWidth(1.0f * context.getResources().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.STROKE);
        //horizontal gridline
        Path horizontalLine = new Path();
        // This height matches the bars' centres in onLayout, so the line marks each bar's
        // midpoint.
        horizontalLine.moveTo(0f, (getHeight() / 2f) - (gridMargin * getContext().getResources().getDisplayMetrics().density));
        horizontalLine.lineTo((float) getWidth(), (getHeight() / 2f) - (gridMargin * getContext().getResources().getDisplayMetrics().density));
        if (canvas != null) {
            canvas.drawPath(horizontalLine, paint);
        }
        //vertical gridlines
        float barWidth = (float) getWidth() / (float) bandCount;
        float verticalLineX = barWidth - (barWidth / 2f);
        for (int i = 0; i < bandCount; i++) {
            Path verticalLine = new Path();
            verticalLine.moveTo(verticalLineX, (float) getHeight() - (gridMargin * getContext().getResources().getDisplayMetrics().density));
            verticalLine.lineTo(verticalLineX, 0f);
            if (canvas != null) {
                canvas.drawPath(verticalLine, paint);
            }
            verticalLineX = verticalLineX + barWidth;
        }
    }

    public final void setBarProgress(int barId, int progress) {
        // Ids equal band indices; an unknown id is ignored. SeekBar.setProgress reports a changed
        // value to onProgressChanged with fromUser false, so the equalizer and stored value follow
        // but presets are not replaced.
        Iterator iterator = bars.iterator();
        BandSeekBar bandSeekBar = null;
        while (iterator.hasNext()) {
            BandSeekBar bar = (BandSeekBar) iterator.next();
            if (barId == bar.getId()) {
                bandSeekBar = bar;
                break;
            }
        }
        if (bandSeekBar != null) {
            bandSeekBar.setProgress(progress);
        }
    }

    public final void rebuildBars() {
        if (bandCount == 0) {
            return;
        }
        // ViewGroups skip onDraw by default; clearing this flag lets the grid be painted.
        setWillNotDraw(false);
        // Clearing both the children and the list lets this run again after setBands without
        // leaving stale bars.
        removeAllViews();
        bars.clear();
        int bandCount = this.bandCount;
        for (int i = 0; i < bandCount; i++) {
            Context ctx = getContext();
            BandSeekBar bar = new BandSeekBar(ctx, null, 0);
            //change orientation to vertical
            bar.setRotation(270f);
            //set drawables
            bar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), progressDrawableId, null));
            bar.setThumb(ResourcesCompat.getDrawable(getResources(), thumbDrawableId, null));
            //define max and default values
            bar.setMax(maxLevel);
            // Bars start centred: with maxLevel 50 the progress is 25.
            bar.setProgress(maxLevel / 2);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ViewHelper.updateBar(bar);
            }
            bar.setId(i);
            // The description is set only when a frequency exists at this index; values above 1000
            // use integer division, so 2500 shows as 2 kHz while 1000 stays 1000 Hz.
            if ((bandFrequencies != null ? (Integer) (i >= 0 && i <= CollectionsKt.getLastIndex(bandFrequencies) ? bandFrequencies.get(i) : null) : null) != null) {
                bar.setContentDescription(bandFrequencies.get(i) > 1000 ? String.format("%s kHz", bandFrequencies.get(i) / 1000) : String.format("%s Hz", bandFrequencies.get(i)));
            }
            Context context = getContext();
            bar.setPadding((int) ((float) barPadding * context.getResources().getDisplayMetrics().density), 0, (int) ((float) barPadding * context.getResources().getDisplayMetrics().density), 0);
            bar.setOnSeekBarChangeListener(this);
            bars.add(bar);
            addView(bar);
        }
        // The overlays are added after the bars; onLayout brings each bar to the front, so bars
        // draw above them and get touches first.
        EqualizerGraphView equalizerGraphView = new EqualizerGraphView(this, getContext(), 0);
        startLabels = equalizerGraphView;
        addView(equalizerGraphView);
        EqualizerGraphView equalizerGraphView2 = new EqualizerGraphView(this, getContext(), 1);
        endLabels = equalizerGraphView2;
        addView(equalizerGraphView2);
        hertzView = new HertzLabelView(getContext());
        HertzLabelView hertzLabelView = hertzView;
        hertzView.setHertz(bandFrequencies);
        addView(hertzLabelView);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bandCount == 0) {
            return;
        }
        setGridLines(canvas);
    }

    @Override
    public final void onLayout(boolean isChanged, int l, int t, int r, int b) {
        if (bandCount == 0) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // Each bar is laid out horizontally, centred on its column, and its 270° rotation about
        // that centre stands it upright. At density 1 (margin 30 px), width 1000, height 600, 5
        // bands: step 200, x runs −170 to 370 (length 540, centre 100), y runs 250 to 290 (centre
        // 270), so the upright bar spans 0 to 540 px, leaving the bottom 60 px for the hertz
        // strip.
        int step = width / bandCount;
        int top = -height / 2;
        int bottom = height / 2;
        int top2 = top + (step / 2);
        int bottom2 = bottom + (step / 2);
        int x1 = top2 + ((int) (gridMargin * getContext().getResources().getDisplayMetrics().density));
        int x2 = bottom2 - ((int) (gridMargin * getContext().getResources().getDisplayMetrics().density));
        ArrayList arrayList = bars;
        int max_level = height / 2;
        Iterator it = arrayList.iterator();
        int x = x1;
        int right = x2;
        while (it.hasNext()) {
            View view = (BandSeekBar) it.next();
            int max_level2 = (int) (((float) max_level) - (20.0f * getContext().getResources().getDisplayMetrics().density));
            int y1 = max_level2 - ((int) (gridMargin * getContext().getResources().getDisplayMetrics().density));
            int y2 = (int) (((float) max_level) + (20.0f * getContext().getResources().getDisplayMetrics().density)) - ((int) (gridMargin * getContext().getResources().getDisplayMetrics().density));
            view.bringToFront();
            view.layout(x, y1, right, y2);
            x += step;
            right += step;
        }
        EqualizerGraphView equalizerGraphView = startLabels;
        if (equalizerGraphView != null) {
            equalizerGraphView.layout(0, 0, getWidth(), getHeight());
        }
        EqualizerGraphView equalizerGraphView2 = startLabels;
        if (equalizerGraphView2 != null) {
            equalizerGraphView2.updateStart(arrayList);
        }
        EqualizerGraphView equalizerGraphView3 = endLabels;
        if (equalizerGraphView3 != null) {
            equalizerGraphView3.layout(0, 0, getWidth(), getHeight());
        }
        EqualizerGraphView equalizerGraphView4 = endLabels;
        if (equalizerGraphView4 != null) {
            equalizerGraphView4.updateEnd(arrayList);
        }
        HertzLabelView hertzLabelView = hertzView;
        if (hertzLabelView != null) {
            // The hertz strip fills the bottom two gridMargins, below the bars' lower ends.
            hertzLabelView.layout(0, (int) (((float) getHeight()) - ((gridMargin * ((float) 2)) * getContext().getResources().getDisplayMetrics().density)), getWidth(), getHeight());
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Both overlays refresh on every change, touch or programmatic, even with no listener.
        EqualizerGraphView equalizerGraphView = startLabels;
        if (equalizerGraphView != null) {
            equalizerGraphView.updateStart(bars);
        }
        EqualizerGraphView equalizerGraphView2 = endLabels;
        if (equalizerGraphView2 != null) {
            equalizerGraphView2.updateEnd(bars);
        }
        BandListener bandListener = this.bandListener;
        if (bandListener != null) {
            Integer id = seekBar != null ? seekBar.getId() : null;
            Intrinsics.checkNotNull(id);
            EqualizerActivity equalizerActivity = (EqualizerActivity) bandListener;
            Equalizer equalizer = AudioEffects.equalizer;
            // With no equalizer there is no level range, so the activity is closed before anything
            // is saved or applied.
            short[] bandLevelRange = (equalizer == null ? null : equalizer.getBandLevelRange());
            Short minLevel = bandLevelRange != null ? Short.valueOf(bandLevelRange[0]) : null;
            if (minLevel == null) {
                equalizerActivity.finish();
                return;
            }

            // Progress is an offset from the minimum band level: with a range starting at −1500,
            // progress 1500 gives level 0.
            short level = (short) (progress + minLevel.shortValue());
            AppPrefs dataDatabase = AppDatabases.getDataDatabase();
            // The band index as a string maps to the raw progress, not the level, inside a JSON
            // object saved under the aai key.
            String key = String.valueOf(id);
            dataDatabase.getClass();
            Intrinsics.checkNotNullParameter(key, "key");
            // getInfo throws JSONException for a malformed stored string.
            try {
                JSONObject info = dataDatabase.getInfo();
                try {
                    info.put(key, progress);
                } catch (JSONException e) {
                    // sneakyThrow rethrows the JSONException unwrapped; the outer catch receives
                    // it and rethrows it the same way.
                    throw sneakyThrow(e);
                }
                SharedPreferences sharedPreferences = dataDatabase.prefs;
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("aai", info.toString());
                edit.apply();
            } catch (JSONException e) {
                throw sneakyThrow(e);
            }
            short band = (short) id.intValue();
            Equalizer bandEqualizer = AudioEffects.equalizer;
            if (bandEqualizer != null) {
                bandEqualizer.setBandLevel(band, level);
            }
            // Only touch changes replace the first preset whose name contains the translated user
            // label. With no such preset there is nothing to select.
            if (fromUser) {
                ArrayList<EqualizerPreset> presets = equalizerActivity.presets;
                ArrayList<EqualizerPreset> userPresets = new ArrayList<>();
                for (EqualizerPreset preset : presets) {
                    // The match is case-sensitive against the current translation of the user
                    // label.
                    if (StringsKt.contains(preset.name, AppDatabases.getTranslations().translate("ekvilajzeri_user"), false)) {
                        userPresets.add(preset);
                    }
                }
                if (userPresets.isEmpty()) {
                    return;
                }
                int index = presets.indexOf(userPresets.get(0));
                ArrayList<EqualizerPreset> userPresets2 = new ArrayList<>();
                for (EqualizerPreset preset : presets) {
                    if (StringsKt.contains(preset.name, AppDatabases.getTranslations().translate("ekvilajzeri_user"), false)) {
                        userPresets2.add(preset);
                    }
                }
                // The second filter repeats the first over the same list, so the preset passed is
                // the one found at index.
                equalizerActivity.replacePreset(index, userPresets2.get(0));
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public final void setBandListener(BandListener bandListener) {
        Intrinsics.checkNotNullParameter(bandListener, "bandListener");
        this.bandListener = bandListener;
    }

    public final void setBands(ArrayList<Integer> arrayList) {
        // A null list fails this check and throws; three or fewer bands are ignored. An accepted
        // list is kept by reference, and nothing is rebuilt until rebuildBars runs.
        Integer num = arrayList != null ? arrayList.size() : null;
        Intrinsics.checkNotNull(num);
        if (num.intValue() > minBands) {
            bandCount = arrayList.size();
            bandFrequencies = arrayList;
        }
    }

    public final void setMax(int max) {
        // Only bars created by the next rebuildBars pick this up.
        maxLevel = max;
    }

    // rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original exception is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
