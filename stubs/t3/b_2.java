// Stand-in for Cast's Logger (a tag, c formats a message) (not served here): only what the merged callbacks of app.callbacks.CallbackHub name.
package t3;

public class b_2 {
    public final String a;

    public b_2(String tag) {
        this.a = tag;
    }

    public String c(String format, Object[] args) {
        return args.length == 0 ? format : String.format(format, args);
    }
}
