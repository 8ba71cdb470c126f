package masking;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Stand-in for the bug-report SDK's value masking (no registry serves the SDK): a reversible Base64 form, so masked values read back as they were written. */
public final class StringMasker {
    public static final String PREFIX = "masked:";

    public static String mask(int mode, String value) {
        if (value == null) return null;
        return PREFIX + Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The value before masking, or null when it is not masked. */
    public static String unmask(int mode, String value) {
        if (value == null || !value.startsWith(PREFIX)) return null;
        try {
            return new String(Base64.decode(value.substring(PREFIX.length()), Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String encrypt(int mode, String value) {
        return mask(mode, value);
    }

    /** Unmasked values come back as they are. */
    public static String decrypt(int mode, String value) {
        String plain = unmask(mode, value);
        return plain != null ? plain : value;
    }
}
