package android.support.v4.media;

import android.security.NetworkSecurityPolicy;

/** API call the shrinker outlined here: d(policy) = policy.isCleartextTrafficPermitted(). */
public final class a_2 {
    private a_2() {
    }

    public static boolean d(NetworkSecurityPolicy policy) {
        return policy.isCleartextTrafficPermitted();
    }
}
