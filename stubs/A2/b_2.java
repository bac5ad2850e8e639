// Stand-in for DataTransport's Encoding (not served here): only what the merged callbacks of app.callbacks.CallbackHub name.
package A2;

public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
