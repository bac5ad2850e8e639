// Stand-in for Play In-App Review's internal client (Play Core, inlined into app.ui.ReviewRequester; not served here):
// the error texts by code.
package app.model;

import java.util.Map;

public final class ReviewErrors {
    public static final Map<Integer, String> messages = Map.of(-1, "No review service on this device.");
    public static final Map<Integer, String> codeNames = Map.of(-1, "PLAY_STORE_NOT_FOUND");

    private ReviewErrors() {
    }
}
