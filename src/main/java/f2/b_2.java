/*
 * Holds one value in field a: either a new empty ArrayList or a wrapper that must not be null.
 */
package f2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import java.util.ArrayList;

public final class b_2 {
    public final Object a;

    public b_2() {
        this.a = new ArrayList();
    }

    public b_2(IObjectWrapper connection) {
        // A null wrapper throws before the field is set.
        Preconditions.checkNotNull(connection);
        this.a = connection;
    }
}
