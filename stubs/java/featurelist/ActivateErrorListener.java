package featurelist;

/** Stand-in for the feature-request SDK's comments list presenter type (not served by a registry). */
public interface ActivateErrorListener {
}
