package app.data;

/** The enum that app.ui.EnumSwitchMap maps; its switch has a case for the first constant only. */
public enum ItemSwipeCallback {
    SWIPE
}
