package androidx.activity;

/** Merged name of the reportFullyDrawn callback (type only). */
public class d_2 {
}
