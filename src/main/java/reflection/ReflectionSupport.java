package reflection;

import java.lang.reflect.Constructor;

import access.Accessor;

/** Gson's ReflectionHelper (internal): constructor description and the troubleshooting hint. */
public final class ReflectionSupport {
    public static final Accessor accessor = new Accessor();

    public static String describe(Constructor constructor) {
        return constructor.toString();
    }

    public static String troubleshootingHint(Exception e) {
        return "";
    }
}
