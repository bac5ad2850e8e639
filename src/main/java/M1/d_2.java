package M1;

/** A recyclerview class under its shortened name, kept only as a constructor argument of the merged callbacks. */
public class d_2 {
}
