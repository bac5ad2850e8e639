package S3;

/** appcompat's CascadingMenuPopup hover task under its shortened name; nothing in the app posts it. */
public final class c0_2 implements Runnable {
    public final Object hub;
    public final m.e_2 next;
    public final m.n_2 item;
    public final m.l_2 menu;
    public final int kind;

    public c0_2(Object hub, m.e_2 next, m.n_2 item, m.l_2 menu, int kind) {
        this.hub = hub;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
