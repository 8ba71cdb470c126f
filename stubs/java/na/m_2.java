package na;

import com.google.gson.JsonParseException;

/** Shrunk name of Gson's JsonIOException (final in the served Gson, so its base JsonParseException). */
public class m_2 extends JsonParseException {
    public m_2(String message) {
        super(message);
    }

    public m_2(Throwable cause) {
        super(cause);
    }
}
