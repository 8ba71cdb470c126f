package app.resource;

import com.bumptech.glide.load.Key;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Stands in for Glide's Key under the name the copies give it: updateDigest = updateDiskCacheKey. */
public interface Keyable {
    Charset CHARSET = Key.CHARSET;

    void updateDigest(MessageDigest messageDigest);
}
