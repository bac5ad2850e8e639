// Stand-in for a Play services type (not served here), kept under its shortened name.
package x3;

/** A listener type under its shortened name, kept only as a constructor argument of the merged callbacks. */
public interface i {
}
