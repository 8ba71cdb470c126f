package app.navigation;

/**
 * Callback the order-detail ProductAdapter holds; the adapter calls nothing on it.
 */
public interface ProductNavigator {
}
