package n;

/** The two listener fields of appcompat's ActionMenuView (private in the served library): e0 the item click listener, W the menu callback. */
public class ActionMenuFields {
    public m_2 e0;
    public m.j W;
}
