// Stand-in for a Play services type (not served here), kept under its shortened name.
package x3;

/** Play services' RemoteCall under its shortened name (t = accept(client, completionSource)). */
public interface l_2 {
    void t(Object client, Object completionSource);
}
