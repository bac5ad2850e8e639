/*
 * Carries one station's row values together with its country text, genre text and favorite flag.
 * It works as a Kotlin-style data class: equals, hashCode and toString cover all twelve fields in
 * declaration order. The six String fields are checked for null whenever a Station is built,
 * whether by the constructor or by copy. Most fields are public and mutable. Changing one, for
 * example through setFavorite or setGenres, changes the station's equality and hash.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class Station {
    public int stationId;

    public String name;

    public String streamUrl;

    public int stateId;

    /**
     * This is the only final field, so only the constructor, and through it copy, can set it.
     */
    public final int listenership;

    public String webPath;

    public int streamType;

    public String songName;

    public int recommended;

    public String country;

    public String genres;

    /**
     * Is included in equals and hashCode, so toggling it with setFavorite makes the station
     * compare unequal to its earlier copy.
     */
    public boolean favorite;

    /**
     * Each String argument must be non-null; checkNotNullParameter throws otherwise and names the
     * argument by the label given.
     */
    public Station(int stationId, String name, String streamUrl, int stateId, int listenership,
                   String webPath, int streamType, String songName,
                   int recommended, String country, String genres, boolean favorite) {
        Intrinsics.checkNotNullParameter(name, "ime");
        Intrinsics.checkNotNullParameter(streamUrl, "stream");
        Intrinsics.checkNotNullParameter(webPath, "webPutanja");
        Intrinsics.checkNotNullParameter(songName, "imePesme");
        Intrinsics.checkNotNullParameter(country, "zemlja");
        Intrinsics.checkNotNullParameter(genres, "zanrovi");
        this.stationId = stationId;
        this.name = name;
        this.streamUrl = streamUrl;
        this.stateId = stateId;
        this.listenership = listenership;
        this.webPath = webPath;
        this.streamType = streamType;
        this.songName = songName;
        this.recommended = recommended;
        this.country = country;
        this.genres = genres;
        this.favorite = favorite;
    }

    /**
     * Sets every int to 0, every string to empty and favorite to false. Its hashCode is 1237
     * (Boolean.hashCode(false)), because every other term is 0.
     */
    public Station() {
        this(0, "", "", 0, 0, "", 0, "", 0, "", "", false);
    }

    /**
     * Copies field by field into a new Station, passing the same String objects along. The null
     * checks run again, so copy throws if a public string field has been set to null since
     * construction.
     */
    public static Station copy(Station deljenaStanica) {
        int id = deljenaStanica.stationId;
        String ime = deljenaStanica.name;
        String stream = deljenaStanica.streamUrl;
        int gradId = deljenaStanica.stateId;
        int slusanost = deljenaStanica.listenership;
        String webPutanja = deljenaStanica.webPath;
        int tipStreama = deljenaStanica.streamType;
        String imePesme = deljenaStanica.songName;
        int preporucena = deljenaStanica.recommended;
        String zemlja = deljenaStanica.country;
        String zanrovi = deljenaStanica.genres;
        boolean jelFavorit = deljenaStanica.favorite;

        Intrinsics.checkNotNullParameter(ime, "ime");
        Intrinsics.checkNotNullParameter(stream, "stream");
        Intrinsics.checkNotNullParameter(webPutanja, "webPutanja");
        Intrinsics.checkNotNullParameter(imePesme, "imePesme");
        Intrinsics.checkNotNullParameter(zemlja, "zemlja");
        Intrinsics.checkNotNullParameter(zanrovi, "zanrovi");

        return new Station(id, ime, stream, gradId, slusanost, webPutanja, tipStreama, imePesme, preporucena, zemlja, zanrovi, jelFavorit);
    }

    /** stationId, favorite and setGenres under the names the Kotlin station loaders use. */
    public final int getStationId() {
        return stationId;
    }

    public final boolean isFavorite() {
        return favorite;
    }

    public final void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * Goes through setGenres, so a null argument is rejected here as well.
     */
    public final void updateGenres(String genres) {
        setGenres(genres);
    }

    /** The same copy as copy(Station), under the name the main screen calls. */
    public static Station copyOf(Station station) {
        return copy(station);
    }

    public final void setGenres(String genres) {
        Intrinsics.checkNotNullParameter(genres, "<set-?>");
        this.genres = genres;
    }

    /**
     * Compares fields in declaration order and stops at the first difference; strings use the
     * null-tolerant Intrinsics.areEqual.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Station)) {
            return false;
        } else {
            Station station = (Station) other;

            if (this.stationId != station.stationId) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, station.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.streamUrl, station.streamUrl)) {
                return false;
            } else if (this.stateId != station.stateId) {
                return false;
            } else if (this.listenership != station.listenership) {
                return false;
            } else if (!Intrinsics.areEqual(this.webPath, station.webPath)) {
                return false;
            } else if (this.streamType != station.streamType) {
                return false;
            } else if (!Intrinsics.areEqual(this.songName, station.songName)) {
                return false;
            } else if (this.recommended != station.recommended) {
                return false;
            } else if (!Intrinsics.areEqual(this.country, station.country)) {
                return false;
            } else if (!Intrinsics.areEqual(this.genres, station.genres)) {
                return false;
            } else {
                return this.favorite == station.favorite;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Follows the data-class hash: start with h = stationId, then for each later field apply h
        // = h * 31 + that field's hash, ending with favorite. Every String field must be non-null.
        // Example: two stations that differ only in favorite have hashes 1237 - 1231 = 6 apart.
        return (Boolean.hashCode(this.favorite)
                + N_2.k(N_2.k((Integer.hashCode(this.recommended)
                + N_2.k((Integer.hashCode(this.streamType)
                + N_2.k((Integer.hashCode(this.listenership)
                + (Integer.hashCode(this.stateId)
                + N_2.k(N_2.k(Integer.hashCode(this.stationId)
                * 31, this.name, 31), this.streamUrl, 31)) * 31) * 31, this.webPath, 31)) * 31, this.songName, 31)) * 31, this.country, 31), this.genres, 31));
    }

    /** One step of the data-class hash: (hash + text's hash) * multiplier. */
    private static final class N_2 {
        static int k(int hash, String text, int multiplier) {
            return (hash + text.hashCode()) * multiplier;
        }
    }

    @Override
    public final String toString() {
        // Labels here differ from the field names; gradId prints stateId, for instance.
        return "ClsStanica(id=" + this.stationId + ", ime=" + this.name + ", stream=" + this.streamUrl + ", gradId=" + this.stateId + ", slusanost=" + this.listenership + ", webPutanja=" + this.webPath + ", tipStreama=" + this.streamType + ", imePesme=" + this.songName + ", preporucena=" + this.recommended + ", zemlja=" + this.country + ", zanrovi=" + this.genres + ", jelFavorit=" + this.favorite + ")";
    }
}
