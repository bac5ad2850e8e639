package androidx.lifecycle;

import java.util.ArrayList;

/** LifecycleRegistry's state (c) and addObserver (a), as the library-derived code uses them. */
public class t_2 {
    public m_2 c = m_2.INITIALIZED;
    public final ArrayList observers = new ArrayList();

    public void a(Object observer) {
        observers.add(observer);
    }
}
