/*
 * Callbacks for a variant row; decrease also receives a count and increase does not.
 */
package com.almelor.onedios.modals;

import java.util.ArrayList;

/**
 * Plus and minus taps on a row of the variants panel.
 */
public interface VariantInterface {
    void onQuantityIncrease(int position, ArrayList items);

    void onQuantityDecrease(int position, ArrayList items, int count);
}
