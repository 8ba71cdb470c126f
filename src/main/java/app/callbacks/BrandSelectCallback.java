/*
 * Callback that hands the picked brand's ContactInfo to the host.
 */
package app.callbacks;

import app.model2.ContactInfo;

/** Brand picked in a BrandListAdapter2 row. */
public interface BrandSelectCallback {
    void onBrandSelected(ContactInfo brand);
}
