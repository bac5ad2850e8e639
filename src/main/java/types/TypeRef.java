package types;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

/** Gson's TypeToken fields: the type and its raw class. */
public final class TypeRef<T> {
    public final Type type;
    public final Class<?> rawType;

    public TypeRef(Type type) {
        this.type = type;
        this.rawType = TypeToken.get(type).getRawType();
    }
}
