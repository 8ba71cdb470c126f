package tracking;

/** Stand-in for the bug-report SDK's user step as a report shows it. */
public final class UserStep {
    public String description;
    public long timestamp;
    public StepType type;
    public StepInfo stepInfo;

    public enum StepType {
        NOT_AVAILABLE,
        LONG_PRESS,
        PINCH,
        DOUBLE_TAP,
        TAP,
        SWIPE,
        MOTION,
        SCROLL,
        APPLICATION,
        VIEW
    }

    public static final class StepInfo {
        public final StepType type;
        public final String firstDetail;
        public final String secondDetail;
        public final String name;

        public StepInfo(StepType type, String firstDetail, String secondDetail, String name) {
            this.type = type;
            this.firstDetail = firstDetail;
            this.secondDetail = secondDetail;
            this.name = name;
        }
    }
}
