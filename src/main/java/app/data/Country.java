/*
 * Holds a country's id and name as a mutable pair, with data-class equality, hash and text over
 * both fields.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class Country {
    public int id;

    public String name;

    /** id and name under the names the city loaders use. */
    public final int getCountryId() {
        return id;
    }

    public final void setCountryId(int countryId) {
        id = countryId;
    }

    public final String getCountryName() {
        return name;
    }

    public final void setCountryName(String countryName) {
        name = countryName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Country)) {
            return false;
        } else {
            Country country = (Country) other;

            if (this.id != country.id) {
                return false;
            } else {
                // Intrinsics.areEqual treats two null names as equal.
                return Intrinsics.areEqual(this.name, country.name);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Calls name.hashCode() directly, so name must be non-null here. Example: id 5 and name
        // "A" give 5 * 31 + 65 = 220.
        return (Integer.hashCode(this.id)
                * 31 + this.name.hashCode());
    }

    @Override
    public final String toString() {
        return "ClsZemlja(id=" + this.id + ", ime=" + this.name + ")";
    }
}
