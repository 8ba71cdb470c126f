package k2;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/** Shrunk name of Glide's ByteBufferUtil: b(buffer, file) = toFile. */
public final class a_2 {
    private a_2() {
    }

    public static void b(ByteBuffer buffer, File file) throws IOException {
        ByteBufferUtil.toFile(buffer, file);
    }
}
