/*
 * Callback that hands the whole chosen OptionItem to the host.
 */
package app.callbacks;

import app.model.OptionItem;

/**
 * Pick of a provider (or one of its buttons) in the provider list.
 */
public interface ItemSelectListener {
    void handleSubmit(OptionItem item);
}
