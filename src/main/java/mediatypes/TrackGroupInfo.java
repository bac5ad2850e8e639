package mediatypes;

import androidx.media3.common.TrackGroup;

/** media3's TrackGroup under its shortened name, around the real one. */
public final class TrackGroupInfo {
    public final TrackGroup group;

    public TrackGroupInfo(TrackGroup group) {
        this.group = group;
    }
}
