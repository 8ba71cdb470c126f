package surveys.registry;

/** Stand-in for the survey SDK's registry of surveys (not served by a registry): one per process. */
public final class SurveyRegistry {
    public static SurveyRegistry instance;

    public static synchronized SurveyRegistry getInstance() {
        if (instance == null) {
            instance = new SurveyRegistry();
        }
        return instance;
    }
}
