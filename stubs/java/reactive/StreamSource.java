package reactive;

import streams.StreamCreate;

/** Stand-in for the bug-report SDK's source of a stream: emits its values to the emitter. */
public interface StreamSource<T> {
    void subscribe(StreamCreate.Emitter emitter);
}
