package surveys.registry;

/** Stand-in for the survey SDK's constants (not served by a registry): the id of its first survey. */
public final class SurveyConstants {
    public static final int ID = 0;
}
