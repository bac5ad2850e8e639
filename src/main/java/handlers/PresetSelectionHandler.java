package handlers;

import app.data.EqualizerPreset;
import com.solvaro.EqualizerActivity;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** The preset list's click callback: (position, preset) → the equalizer screen applies that preset. */
public final class PresetSelectionHandler implements Function2 {
    public final EqualizerActivity activity;

    public PresetSelectionHandler(EqualizerActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object position, Object preset) {
        activity.selectPreset((EqualizerPreset) preset);
        return Unit.INSTANCE;
    }
}
