package u1;

import app.resource.h_2;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.util.List;

/** Shrunk name of Glide's ModelLoader: a(model, width, height, options) = buildLoadData, b(model) = handles; a_2 = LoadData. */
public interface n<M, D> extends ModelLoader<M, D> {
    a_2<D> a(M model, int width, int height, h_2 options);

    boolean b(M model);

    @Override
    default LoadData<D> buildLoadData(M model, int width, int height, Options options) {
        return a(model, width, height, new h_2(options));
    }

    @Override
    default boolean handles(M model) {
        return b(model);
    }

    class a_2<D> extends LoadData<D> {
        public a_2(Key sourceKey, DataFetcher<D> fetcher) {
            super(sourceKey, fetcher);
        }

        public a_2(Key sourceKey, List<Key> alternateKeys, DataFetcher<D> fetcher) {
            super(sourceKey, alternateKeys, fetcher);
        }
    }
}
