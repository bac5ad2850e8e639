/*
 * Links a favorite row id to a station id, and compares, hashes and prints both ints.
 */
package app.data;

public final class Favorite {
    public int favoriteId;

    public int stationId;

    public Favorite(int favoriteId, int stationId) {
        this.favoriteId = favoriteId;
        this.stationId = stationId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Favorite)) {
            return false;
        } else {
            Favorite favorite = (Favorite)other;
            if (this.favoriteId != favorite.favoriteId) {
                return false;
            } else {
                return this.stationId == favorite.stationId;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: favoriteId 2 and stationId 7 give 2 * 31 + 7 = 69.
        return (Integer.hashCode(this.favoriteId)
            * 31 + Integer.hashCode(this.stationId));
    }

    @Override
    public final String toString() {
        return "ClsFavorit(id=" + this.favoriteId + ", stanicaId=" + this.stationId + ")";
    }
}
