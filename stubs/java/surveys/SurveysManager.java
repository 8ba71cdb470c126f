package surveys;

/** Stand-in for the survey SDK's surveys manager (not served by a registry): one shared instance. */
public final class SurveysManager {
    public static SurveysManager instance;

    public static synchronized SurveysManager getInstance() {
        if (instance == null) {
            instance = new SurveysManager();
        }
        return instance;
    }
}
