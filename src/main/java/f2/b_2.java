package f2;

import com.google.android.gms.common.internal.Preconditions;
import java.util.ArrayList;

public final class b_2 {
    /**
     * Typed as Object because it holds either a new ArrayList or the given connection.
     */
    public final Object a;

    public b_2() {
        this.a = new ArrayList();
    }

    public b_2(k7.b_2 connection) {
        Preconditions.checkNotNull(connection);
        this.a = connection;
    }
}
