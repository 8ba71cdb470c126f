package mapping;

/** Stand-in for the bug-report SDK's converter contract. */
public interface Converter<A, B> {
    Object convert(Object value);
}
