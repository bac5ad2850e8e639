package creators;

import java.lang.reflect.Constructor;

import com.google.gson.internal.l_2;

/** Gson's object constructors that call a no-arg constructor or allocate the class. */
public final class ReflectiveCreator implements l_2 {
    public final Object target;
    public final int kind;

    public ReflectiveCreator(Constructor constructor, int kind) {
        this.target = constructor;
        this.kind = kind;
    }

    public ReflectiveCreator(Class type, int kind) {
        this.target = type;
        this.kind = kind;
    }
}
