package u1;

import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/** Shrunk name of Glide's ModelLoaderFactory: b(multiFactory) = build. */
public interface o_2<M, D> extends ModelLoaderFactory<M, D> {
    n<M, D> b(r multiFactory);

    @Override
    default n<M, D> build(MultiModelLoaderFactory multiFactory) {
        return b(new r(multiFactory));
    }

    @Override
    default void teardown() {
    }
}
