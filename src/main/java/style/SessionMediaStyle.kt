package style

import androidx.media3.session.MediaSession
import androidx.media3.session.MediaStyleNotificationHelper

/** media3's MediaStyle for a session; compactActions are the actions shown in the compact view. */
class SessionMediaStyle(session: MediaSession) : MediaStyleNotificationHelper.MediaStyle(session) {
    var compactActions: IntArray = IntArray(0)
        set(value) {
            field = value
            setShowActionsInCompactView(*value)
        }
}
