package k2;

import com.bumptech.glide.util.MultiClassKey;

/** Shrunk name of Glide's MultiClassKey. */
public class i extends MultiClassKey {
    public i(Class<?> first, Class<?> second, Class<?> third) {
        super(first, second, third);
    }
}
