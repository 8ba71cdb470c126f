package app.callbacks;

/**
 * Host of a home section's footer ("view more") taps.
 */
public interface BannerCallback {
}
