package z1;

/** media3-session's MediaItemsWithStartPosition as the playback-resumption callback receives it. */
public class c0_2 {
}
