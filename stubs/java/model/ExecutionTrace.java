package model;

/** Stand-in for the bug-report SDK's stored execution trace (the SDK is not served by a registry); duration -1 marks one that was not ended. */
public final class ExecutionTrace {
    public long id;
    public String name;
    public long startTime;
    public long duration = -1;
}
