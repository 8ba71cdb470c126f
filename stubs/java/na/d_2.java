package na;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import sa.a_2;

/** Shrunk name of Gson (final, so wrapped): b(typeToken) = getAdapter, whose a(reader) = read; e(object) = toJson. */
public final class d_2 {
    private final Gson gson = new Gson();

    public <T> Adapter<T> b(a_2<T> typeToken) {
        return new Adapter<>(gson.getAdapter(typeToken.token));
    }

    public String e(Object object) {
        return gson.toJson(object);
    }

    public static final class Adapter<T> {
        private final TypeAdapter<T> adapter;

        Adapter(TypeAdapter<T> adapter) {
            this.adapter = adapter;
        }

        public T a(JsonReader reader) throws IOException {
            return adapter.read(reader);
        }
    }
}
