package r4;

/** TsExtractor's seek-time converter slot (TsBinarySearchSeeker uses media3's default converter). */
public class e_2 {
    public e_2(int kind) {
    }
}
