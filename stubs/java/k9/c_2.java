package k9;

import com.google.common.util.concurrent.ListenableFuture;

/** Shrunk name of Guava's ListenableFuture. */
public interface c_2<V> extends ListenableFuture<V> {
}
