package m;

/** appcompat's MenuPresenter.Callback under its shortened name (a = onCloseMenu, m = onOpenSubMenu). */
public interface x_2 {
    void a(l_2 menu, boolean allMenusAreClosing);

    boolean m(l_2 subMenu);
}
