/*
 * Links a history row id to a station id, and compares, hashes and prints both ints.
 */
package app.data;

public final class History {
    public int historyId;

    public int stationId;

    public History(int historyId, int stationId) {
        this.historyId = historyId;
        this.stationId = stationId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof History)) {
            return false;
        } else {
            History history = (History) other;
            if (this.historyId != history.historyId) {
                return false;
            } else {
                return this.stationId == history.stationId;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: historyId 4 and stationId 10 give 4 * 31 + 10 = 134.
        return (Integer.hashCode(this.historyId) * 31
                + Integer.hashCode(this.stationId));
    }

    @Override
    public final String toString() {
        return "ClsIstorija(id=" + this.historyId + ", stanicaId=" + this.stationId + ")";
    }
}
