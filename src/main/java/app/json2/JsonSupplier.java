package app.json2;

import org.json.JSONException;

/**
 * Similar to {@link java.util.function.Supplier}
 * but with an intent to explicitly throw {@link JSONException}.
 *
 * @param <T> The type of value returned by this supplier.
 */
@FunctionalInterface
public interface JsonSupplier<T> {

    /**
     * Callers must handle a JSONException raised while producing the value.
     */
    T get() throws JSONException;
}
