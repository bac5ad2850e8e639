// Stand-in for DataTransport's TransportFactoryImpl and its Transport (nothing is sent: no transport backend here) (not served here): only what the merged callbacks of app.callbacks.CallbackHub name.
package D2;

public class r_2 implements A2.e_2 {
    public r_2 a(String name, A2.b_2 encoding, Object transformer) {
        return this;
    }

    public void a(A2.a_2 event, A0.v_2 callback) {
    }
}
