package m;

/** appcompat's CascadingMenuPopup.CascadingMenuInfo under its shortened name: b is the shown menu. */
public class e_2 {
    public l_2 b;
}
