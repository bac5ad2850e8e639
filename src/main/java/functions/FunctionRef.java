package functions;

import kotlin.jvm.functions.Function1;

/** The one-argument function type (kotlin.jvm.functions.Function1) under the name the code uses. */
public interface FunctionRef extends Function1 {
}
