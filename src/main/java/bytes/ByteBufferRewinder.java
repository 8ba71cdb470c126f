package bytes;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import data.Decoder;

/**
 * Rewinds the position of a {@link ByteBuffer} to zero when {@link #rewind()} is called and does nothing on
 * calls to {@link #cleanup()}.
 */
public final class ByteBufferRewinder implements Decoder {

    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void cleanup() {
        // Do nothing.
    }

    @Override
    public Object rewind() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    /** Factory for producing {@link ByteBufferRewinder}s from {@link ByteBuffer}s. */
    public static final class Factory implements Decoder.Factory {
        @Override
        public Decoder build(Object data) {
            // Any data that is not a ByteBuffer throws ClassCastException.
            ByteBuffer buffer = (ByteBuffer) data;
            return new ByteBufferRewinder(buffer);
        }

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }
}
