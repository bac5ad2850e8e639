/*
 * Holds the problems screen's views: five clickable rows, their labels, a header and a back
 * button, all under a ConstraintLayout root.
 */
package problems;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout "problemi"; arguments follow the ascending ids of ProblemiActivity's lookups
 * (the six plain views are the row dividers, which nothing reads). */
public final class ProblemiBinding {
    /**
     * This is the layout's root view.
     */
    public final ConstraintLayout root;
    public final LinearLayout rowPlayback, rowInterruptions, rowStationGone, rowStationDown, rowDataUsage;
    public final TextView headerText, backgroundPlaybackLabel, interruptionsLabel, stationGoneLabel, stationDownLabel, dataUsageLabel, backButton;

    /**
     * The parameter order has to match the caller's argument order. row1 to row5 map in turn to
     * playback, interruptions, station gone, station down and data usage, and label1 to label5
     * follow the same order. The six divider views are accepted but never stored, so they are
     * dropped here.
     */
    public ProblemiBinding(ConstraintLayout root, LinearLayout row1, LinearLayout row2, LinearLayout row3, LinearLayout row4, LinearLayout row5,
                           TextView header, TextView label1, TextView label2, TextView label3, TextView label4, TextView label5, TextView back,
                           View divider1, View divider2, View divider3, View divider4, View divider5, View divider6) {
        this.root = root;
        rowPlayback = row1;
        rowInterruptions = row2;
        rowStationGone = row3;
        rowStationDown = row4;
        rowDataUsage = row5;
        headerText = header;
        backgroundPlaybackLabel = label1;
        interruptionsLabel = label2;
        stationGoneLabel = label3;
        stationDownLabel = label4;
        dataUsageLabel = label5;
        backButton = back;
    }
}
