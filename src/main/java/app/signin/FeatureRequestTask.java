package app.signin;

/**
 * Base for API tasks that report required features and whether they apply to an entry.
 */
public abstract class FeatureRequestTask extends ApiTask {
    public FeatureRequestTask(int i) {
        super(i);
    }

    public abstract a7.d_2[] getFeatures(ApiEntry entry);

    public abstract boolean isAvailable(ApiEntry entry);
}
