package gestures;

/** Stand-in for the bug-report SDK's gesture settings. */
public final class GestureSettings {
    public final Shake shake = new Shake();

    /** Puts changed settings into force. */
    public static void apply() {
        GestureConfig.getInstance().reload();
    }

    public static final class Shake {
        public int threshold;
        public int duration;
    }
}
