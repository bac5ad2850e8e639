package o0;

/** media3's MediaItem under its shortened name: C is its local configuration. */
public class G_2 {
    public Object C;
}
