package surveys;

/** Stand-in for the survey SDK's request for new surveys (not served by a registry): the SDK's server is not rebuilt, so nothing is fetched. */
public final class SurveysRequest implements Runnable {
    @Override
    public void run() {
    }
}
