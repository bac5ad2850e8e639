package androidx.activity;

/** Merged name of the activity that owns a FullyDrawnReporter (type only). */
public class j {
}
