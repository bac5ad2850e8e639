package z0;

/** media3-dash's RangedUri under its shortened name. */
public class j {
}
