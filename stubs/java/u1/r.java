package u1;

import app.resource.h_2;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/** Shrunk name of Glide's MultiModelLoaderFactory: c(modelClass, dataClass) = build. */
public final class r {
    public final MultiModelLoaderFactory a;

    public r(MultiModelLoaderFactory factory) {
        this.a = factory;
    }

    public <M, D> n<M, D> c(Class<M> modelClass, Class<D> dataClass) {
        return new Loader<>(a.build(modelClass, dataClass));
    }

    /** Glide's loader under the shrunk ModelLoader's names. */
    static final class Loader<M, D> implements n<M, D> {
        private final ModelLoader<M, D> loader;

        Loader(ModelLoader<M, D> loader) {
            this.loader = loader;
        }

        @Override
        public n.a_2<D> a(M model, int width, int height, h_2 options) {
            ModelLoader.LoadData<D> data = loader.buildLoadData(model, width, height, options.a);
            return data == null ? null : new n.a_2<>(data.sourceKey, data.alternateKeys, data.fetcher);
        }

        @Override
        public boolean b(M model) {
            return loader.handles(model);
        }
    }
}
