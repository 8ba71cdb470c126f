package app.signin;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Operations a client exposes: connecting, submitting or enqueueing calls, a connection check, and
 * a diagnostic dump.
 */
public interface ClientBridge {

    void connect();

    com.google.android.gms.common.api.internal.a_2 submit(com.google.android.gms.common.api.internal.a_2 call);

    com.google.android.gms.common.api.internal.a_2 enqueue(q7.f_2 call);

    boolean isConnected();

    void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}
