/*
 * Holds a genre's id and mutable name, with data-class equality, hash and text over both fields.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class Genre {
    public int genreId;

    public String name;

    /** name under the name the genre loader uses. */
    public final String getGenreName() {
        return name;
    }

    /**
     * Changes only the name, so it changes how equals and hashCode treat this genre.
     */
    public final void setGenreName(String genreName) {
        name = genreName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Genre)) {
            return false;
        } else {
            Genre genre = (Genre) other;
            if (this.genreId != genre.genreId) {
                return false;
            } else {
                // Null names compare equal here, which matches hashCode's treatment of null.
                return Intrinsics.areEqual(this.name, genre.name);
            }
        }
    }

    @Override
    public final int hashCode() {
        // A null name hashes as 0, as equals accepts null names.
        return (Integer.hashCode(this.genreId)
                * 31 + (this.name == null ? 0 : this.name.hashCode()));
    }

    @Override
    public final String toString() {
        return "ClsZanr(id=" + this.genreId + ", ime=" + this.name + ")";
    }
}
