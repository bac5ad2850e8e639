package l2;

/** appcompat's PopupMenu as its menu callback reads it: F is the item click listener. */
public final class g_2 {
    public final Object F;

    public g_2(Object clickListener) {
        this.F = clickListener;
    }
}
