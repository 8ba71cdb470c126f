package f2;

import d7.l_2;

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
        l_2.i(connection);
        this.a = connection;
    }
}
