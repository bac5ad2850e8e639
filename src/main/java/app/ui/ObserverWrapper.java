/*
 * Wraps a Kotlin one-argument function as a LiveData Observer: onChanged passes each value to the
 * function. equals and hashCode work on the function, so a new wrapper around the same function
 * matches an existing one.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function1 to a LiveData Observer. Identity rests on the callback alone, so two
 * wrappers with equal callbacks are equal and hash alike, whatever their kind.
 */
public final class ObserverWrapper implements Observer {
    // Every kind behaves the same: it forwards to the callback.
    public final int kind;
    /**
     * Must be non-null for hashCode, which calls its hashCode directly; equals compares it through
     * areEqual.
     */
    public final Function1 callback;

    public ObserverWrapper(int kind, Function1 functionRef) {
        this.kind = kind;
        this.callback = functionRef;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                callback.invoke(obj);
                return;
            case 1:
                callback.invoke(obj);
                return;
            case 2:
                callback.invoke(obj);
                return;
            case 3:
                callback.invoke(obj);
                return;
            case 4:
                callback.invoke(obj);
                return;
            default:
                callback.invoke(obj);
                return;
        }
    }

    /**
     * Exposes the wrapped function; equals calls this on the other wrapper, so two wrappers match
     * when this returns equal functions.
     */
    public final Function1 getFunctionDelegate() {
        switch (kind) {
            case 0:
                return callback;
            case 1:
                return callback;
            case 2:
                return callback;
            case 3:
                return callback;
            case 4:
                return callback;
            default:
                return callback;
        }
    }

    @Override
    public final boolean equals(Object other) {
        switch (kind) {
            case 0:
                return (other instanceof Observer) && (other instanceof ObserverWrapper) && Intrinsics.areEqual(this.callback, ((ObserverWrapper) other).getFunctionDelegate());
            case 1:
                return (other instanceof Observer) && (other instanceof ObserverWrapper) && Intrinsics.areEqual(this.callback, ((ObserverWrapper) other).getFunctionDelegate());
            case 2:
                return (other instanceof Observer) && (other instanceof ObserverWrapper) && Intrinsics.areEqual(this.callback, ((ObserverWrapper) other).getFunctionDelegate());
            case 3:
                return (other instanceof Observer) && (other instanceof ObserverWrapper) && Intrinsics.areEqual(this.callback, ((ObserverWrapper) other).getFunctionDelegate());
            case 4:
                return (other instanceof Observer) && (other instanceof ObserverWrapper) && Intrinsics.areEqual(this.callback, ((ObserverWrapper) other).getFunctionDelegate());
            default:
                return (other instanceof Observer) && (other instanceof ObserverWrapper) && Intrinsics.areEqual(this.callback, ((ObserverWrapper) other).getFunctionDelegate());
        }
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            case 0:
                return this.callback.hashCode();
            case 1:
                return this.callback.hashCode();
            case 2:
                return this.callback.hashCode();
            case 3:
                return this.callback.hashCode();
            case 4:
                return this.callback.hashCode();
            default:
                return this.callback.hashCode();
        }
    }
}
