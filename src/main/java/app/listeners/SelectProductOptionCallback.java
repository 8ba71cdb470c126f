/*
 * Holds the product option screen as the adapter's ProductOptionListener. The class adds no
 * methods, so the interface declares no abstract ones.
 */
package app.listeners;

import app.adapters3.ProductOptionAdapter;

import com.almelor.onedios.requestandProductRegistration.SelectProductOption;

public final class SelectProductOptionCallback implements ProductOptionAdapter.ProductOptionListener {

    public final SelectProductOption option;
    public SelectProductOptionCallback(SelectProductOption selectProductOption) {
        option = selectProductOption;
    }
}
