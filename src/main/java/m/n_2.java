package m;

/** appcompat's MenuItemImpl under its shortened name. */
public class n_2 {
}
