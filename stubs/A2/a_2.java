// Stand-in for DataTransport's Event (not served here): only what the merged callbacks of app.callbacks.CallbackHub name.
package A2;

public final class a_2 {
    public final Integer code;
    public final Object payload;
    public final c_2 priority;

    public a_2(Integer code, Object payload, c_2 priority) {
        this.code = code;
        this.payload = payload;
        this.priority = priority;
    }
}
