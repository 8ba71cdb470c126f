package network;

import java.util.ArrayList;
import java.util.List;

import qh.UploadFile;

/** Stand-in for the bug-report SDK's request (no registry serves the SDK): what NetworkManager sends. */
public class FeaturesRequest {
    public final String url;
    public final String method;
    public final List<RequestParam<?>> parameters;
    public final List<RequestParam<?>> headers;
    public final UploadFile fileToUpload;
    public final boolean authRequired;
    public final boolean cacheEnabled;
    public final boolean retryEnabled;

    public FeaturesRequest(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.parameters = builder.parameters;
        this.headers = builder.headers;
        this.fileToUpload = builder.fileToUpload;
        this.authRequired = builder.authRequired;
        this.cacheEnabled = builder.cacheEnabled;
        this.retryEnabled = builder.retryEnabled;
    }

    public static class Builder {
        public String url;
        public String method = "GET";
        public final List<RequestParam<?>> parameters = new ArrayList<>();
        public final List<RequestParam<?>> headers = new ArrayList<>();
        public UploadFile fileToUpload;
        public boolean authRequired = true;
        public boolean cacheEnabled = true;
        public boolean retryEnabled;

        public Builder addParameter(RequestParam<?> parameter) {
            parameters.add(parameter);
            return this;
        }

        public Builder addHeader(RequestParam<?> header) {
            headers.add(header);
            return this;
        }
    }

    /** A request's outcome; implementers override one pair of names and the other pair hands on to it. */
    public interface FeaturesCallback<T, E> {
        default void onSucceeded(T response) {
            onSuccess(response);
        }

        default void onFailed(E error) {
            onError(error);
        }

        default void onSuccess(T response) {
            onSucceeded(response);
        }

        default void onError(E error) {
            onFailed(error);
        }
    }

    public interface QueryFeaturesCallback extends FeaturesCallback<Object, Object> {
    }
}
