package q1;

import androidx.core.util.Pools;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.util.List;

/** Shrunk name of Glide's DecodePath. */
public class k_2<A, R, T> extends DecodePath<A, R, T> {
    public k_2(Class<A> dataClass, Class<R> resourceClass, Class<T> transcodeClass, List<? extends ResourceDecoder<A, R>> decoders,
               ResourceTranscoder<R, T> transcoder, Pools.Pool<List<Throwable>> listPool) {
        super(dataClass, resourceClass, transcodeClass, decoders, transcoder, listPool);
    }
}
