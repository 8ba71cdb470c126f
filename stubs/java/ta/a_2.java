package ta;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.Reader;

/**
 * Shrunk name of Gson's JsonReader: field l = lenient (applied on the next read), T() = peek() as
 * the shrinker numbers the token (ordinal + 1, so 10 is END_DOCUMENT).
 */
public class a_2 extends JsonReader {
    public boolean l;

    public a_2(Reader in) {
        super(in);
    }

    public int T() throws IOException {
        setLenient(l);
        try {
            return peek().ordinal() + 1;
        } catch (MalformedJsonException e) {
            throw new c_2(e);
        }
    }
}
