/*
 * Holds the fragment as a TabAdapter callback; BrandUrlRunner and PageResetter reach the fragment
 * through it.
 */
package app.selsatec;

import app.adapters.TabAdapter;

public final class BrandFragmentRef implements TabAdapter.TabCallback {
    public final DigitalProductOrdersFragment fragment;

    public BrandFragmentRef(DigitalProductOrdersFragment fragment) {
        this.fragment = fragment;
    }
}
