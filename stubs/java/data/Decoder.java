package data;

/** Stands in for Glide's DataRewinder under the name the copies give it: rewind = rewindAndGet. */
public interface Decoder {
    Object rewind();

    void cleanup();

    interface Factory {
        Decoder build(Object data);

        Class<?> getDataClass();
    }
}
