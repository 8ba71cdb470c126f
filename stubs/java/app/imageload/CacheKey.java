package app.imageload;

/** Stands in for Glide's thumbnail query, which the copies only hold and pass on. */
public interface CacheKey {
}
