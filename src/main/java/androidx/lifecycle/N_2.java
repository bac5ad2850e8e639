package androidx.lifecycle;

/** androidx.lifecycle.ViewModel under its short name. */
public abstract class N_2 extends ViewModel {
}
