package S5;

import kotlin.jvm.functions.Function2;

/** kotlin.jvm.functions.Function2 with invoke under the name h. */
public interface p_2 extends Function2<Object, Object, Object> {
    Object h(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return h(first, second);
    }
}
