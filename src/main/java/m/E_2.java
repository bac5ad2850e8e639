package m;

/** appcompat's SubMenuBuilder under its shortened name: z is the parent menu, A the item it opens from. */
public class E_2 extends l_2 {
    public l_2 z;
    public Object A;
}
