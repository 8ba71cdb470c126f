package sa;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/** Shrunk name of Gson's TypeToken, made from a type: new a_2(type) = TypeToken.get(type). */
public final class a_2<T> {
    public final TypeToken<T> token;

    @SuppressWarnings("unchecked")
    public a_2(Type type) {
        this.token = (TypeToken<T>) TypeToken.get(type);
    }
}
