package n;

/** appcompat's ActionMenuView.OnMenuItemClickListener under its shortened name. */
public interface m_2 {
}
