package m4;

import n4.e_2;

/** Stand-in for an SDK listener interface the shrinker merged into CoreUtils: m(event). */
public interface j_2 {
    void m(e_2 event);
}
