package androidx.lifecycle;

/** Lifecycle.State under the merged name the library-derived code uses. */
public enum m_2 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
