package tracking;

/** Stand-in for the bug-report SDK's record of one user step as it was logged. */
public final class StepRecord {
    public long timestamp;
    public String type;
    public String description;
    public String name;
    public String firstDetail;
    public String secondDetail;
}
