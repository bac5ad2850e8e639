package m;

/** appcompat's MenuBuilder under its shortened name (k = getRootMenu, c = close), as the merged menu callbacks call it. */
public class l_2 {
    public l_2 k() {
        return this;
    }

    public void c(boolean allMenusAreClosing) {
    }
}
