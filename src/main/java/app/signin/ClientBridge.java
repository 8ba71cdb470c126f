/*
 * Declares a client contract: connect, submit or enqueue API method calls, report whether it is
 * connected, and dump its state to a writer.
 */
package app.signin;

import com.google.android.gms.common.api.internal.BaseImplementation;
import java.io.FileDescriptor;
import java.io.PrintWriter;

public interface ClientBridge {

    void connect();

    BaseImplementation.ApiMethodImpl submit(BaseImplementation.ApiMethodImpl call);

    BaseImplementation.ApiMethodImpl enqueue(q7.f_2 call);

    boolean isConnected();

    void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}
