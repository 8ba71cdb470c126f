package ja;

/** Stand-in for a firebase-messaging internal holder the shrinker renamed (not public there): c is its shared value, unset in this build. */
public final class l_2 {
    public static Object c;

    private l_2() {
    }
}
