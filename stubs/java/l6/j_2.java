package l6;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;

/** Shrunk name of datatransport's TransportContext; nested a_2 = its Builder (b = setBackendName, c = setPriority, field b = extras, a() = build). */
public final class j_2 {
    private j_2() {
    }

    public static final class a_2 {
        private final TransportContext.Builder builder;
        public byte[] b;

        public a_2(TransportContext.Builder builder) {
            this.builder = builder;
        }

        public a_2 b(String backendName) {
            builder.setBackendName(backendName);
            return this;
        }

        public a_2 c(Priority priority) {
            builder.setPriority(priority);
            return this;
        }

        public TransportContext a() {
            return builder.setExtras(b).build();
        }
    }
}
