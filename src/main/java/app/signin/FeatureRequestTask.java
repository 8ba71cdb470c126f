/*
 * Abstract ApiTask whose subclasses supply the Feature array and an availability flag for a given
 * ApiEntry; the int goes straight to ApiTask.
 */
package app.signin;

import com.google.android.gms.common.Feature;

public abstract class FeatureRequestTask extends ApiTask {
    public FeatureRequestTask(int i) {
        super(i);
    }

    public abstract Feature[] getFeatures(ApiEntry entry);

    public abstract boolean isAvailable(ApiEntry entry);
}
