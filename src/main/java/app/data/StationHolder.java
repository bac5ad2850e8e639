/*
 * Keeps one static list; the field is not final, so reassigning it replaces the list for every
 * reader.
 */
package app.data;

import java.util.ArrayList;

public abstract class  StationHolder {
    public static ArrayList<Station> stationList = new ArrayList<>();
}
