package pool;

/** Stands in for Glide's StateVerifier, whose default verifier and its flag are private there: isReleased marks a pooled object released. */
public abstract class StateVerifier {
    public static final class DefaultStateVerifier extends StateVerifier {
        /**
         * Unlike Glide, whose verifier throws IllegalStateException from throwIfRecycled once this
         * flag is set, this stub has no such check, so setting the flag triggers nothing by
         * itself.
         */
        public volatile boolean isReleased;
    }
}
