package y7;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the measurement SDK's flag registry (play-services-measurement is not in the build): a = the registered flags, none here. */
public final class d0_2 {
    public static final List<Object> a = new ArrayList<>();

    private d0_2() {
    }
}
