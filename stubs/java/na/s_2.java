package na;

import com.google.gson.JsonParseException;

/** Shrunk name of Gson's JsonSyntaxException (final in the served Gson, so its base JsonParseException). */
public class s_2 extends JsonParseException {
    public s_2(Throwable cause) {
        super(cause);
    }
}
