/*
 * Carries a ProductAdapter reference so ValueAdapter listeners can reach its shared clickCount.
 */
package app.orderdetail;

public final class ProductCallback implements ValueAdapter.SelectionCallback {
    public
    final ProductAdapter adapter;

    public ProductCallback(ProductAdapter productAdapter) {
        this.adapter = productAdapter;
    }
}
