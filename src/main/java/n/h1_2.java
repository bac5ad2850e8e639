package n;

import java.util.concurrent.CopyOnWriteArrayList;

/** The Toolbar's internal menu-item listener under its shortened name: B is the Toolbar, B.k0.a its menu providers. */
public class h1_2 implements m_2 {
    public final Toolbar B = new Toolbar();

    public static final class Toolbar {
        public final MenuHostHelper k0 = new MenuHostHelper();
    }

    public static final class MenuHostHelper {
        public final CopyOnWriteArrayList a = new CopyOnWriteArrayList();
    }
}
