package media;

import java.util.Arrays;

/** holds a copy of a byte array together with a flag */
public final class BytePayload {

    public final byte[] bytes;

    public final boolean flag;

    public BytePayload(final byte[] bytes, final boolean flag) {
        // Copies the array, so later writes by the caller don't change this payload.
        this.bytes = Arrays.copyOf(bytes, bytes.length);
        this.flag = flag;
    }
}
