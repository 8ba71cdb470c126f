package model;

/** Stand-in for the bug-report SDK's UI trace of one screen (the SDK is not served by a registry); -1 marks an unknown number. */
public final class UiTrace {
    public String name;
    public long startTime;
    public long durationMicros;
    public long lowLevelData = -1;
    public long lowLevelStartData = -1;
    public boolean userDefined;
    public int refreshRate;
    public int battery = -1;
    public String carrier;
    public String networkType;
    public String orientation;
    public String userStepNum;
    public Boolean powerSavingMode;
    public ScreenLoadingTrace screenLoading;
}
