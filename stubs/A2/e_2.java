// Stand-in for DataTransport's TransportFactory (not served here): only what the merged callbacks of app.callbacks.CallbackHub name.
package A2;

public interface e_2 {
}
