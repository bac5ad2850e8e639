package r4;

/** TsExtractor's seek-time converter slot (V0.a_2 uses media3's default converter). */
public class e_2 {
    public e_2(int kind) {
    }
}
