package j9;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Shrunk name of Gson's TypeToken as subclassed to capture a type argument; k = getType(). */
public abstract class b_2<T> {
    public final Type k;

    protected b_2() {
        k = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
