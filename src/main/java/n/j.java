package n;

/** appcompat's ActionMenuPresenter under its shortened name: F is its presenter callback, D its own menu. */
public class j {
    public m.x_2 F;
    public m.l_2 D;
}
