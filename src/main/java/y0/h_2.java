package y0;

import java.util.List;

/** media3's text Subtitle under its shortened name (c = getNextEventTimeIndex, j = getEventTime, n = getCues, s = getEventTimeCount). */
public interface h_2 {
    int c(long timeUs);

    long j(int index);

    List n(long timeUs);

    int s();
}
