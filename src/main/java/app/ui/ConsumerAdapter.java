/*
 * Adapts a Kotlin one-argument lambda to the callback interface f, so each value given to b goes
 * straight to the lambda.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import V3.f;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerAdapter implements f {
    public final Function1 function;
    public final int mode;

    public ConsumerAdapter(Lambda lambda, int i) {
        this.mode = i;
        // The cast throws ClassCastException here if the lambda does not take one argument.
        this.function = (Function1) lambda;
    }

    @Override // V3.f
    public final void b(Object obj) {
        Function1 functionRef = this.function;
        // Both branches do the same thing, so the mode value never changes the result: the value
        // is passed to the function once and its return value is dropped.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(functionRef, "$tmp0");
                functionRef.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(functionRef, "$tmp0");
                functionRef.invoke(obj);
                return;
        }
    }
}
