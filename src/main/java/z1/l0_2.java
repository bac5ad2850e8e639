package z1;

/** media3-session's MediaSessionImpl under its shortened name: s is its player. */
public class l0_2 {
    public Object s;
}
