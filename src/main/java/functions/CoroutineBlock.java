package functions;

import kotlin.jvm.functions.Function2;

/** The two-argument function type (kotlin.jvm.functions.Function2) under the name the code uses. */
public interface CoroutineBlock extends Function2<Object, Object, Object> {
}
