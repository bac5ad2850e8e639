/*
 * Value type that pairs a name with a list that starts empty. equals and hashCode cover both
 * fields, so two presets match only when the names are equal and the lists have equal contents.
 */
package app.data;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class EqualizerPreset {
    public final String name;

    public final ArrayList bands;

    public EqualizerPreset(String name) {
        ArrayList arrayList = new ArrayList<>(0);
        this.name = name;
        this.bands = arrayList;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EqualizerPreset)) {
            return false;
        }
        EqualizerPreset equalizerPreset = (EqualizerPreset) obj;
        if (!Intrinsics.areEqual(name, equalizerPreset.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(bands, equalizerPreset.bands)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String presetName = name;
        // Computes 31 times the name hash plus the list hash, with a null name counting as 0. A
        // null-named preset with an empty list therefore hashes to 0*31+1 = 1.
        return bands.hashCode() + ((presetName == null ? 0 : presetName.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "Preset(name=" + name + ", bands=" + bands + ")";
    }
}
