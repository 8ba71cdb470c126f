package d7;

import android.os.IInterface;

/** Shrunk name of play-services' IAccountAccessor; a_2 = its stub (a = its first transaction code). */
public interface h_2 extends IInterface {
    final class a_2 {
        public static final int a = 1;
    }
}
