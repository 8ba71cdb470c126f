/*
 * Stores an integer value under a key through StateStore when the action runs.
 */
package actions;

import retry.StateStore;

public final class UpdateStateAction implements Action {

    private final int value;
    private final String key;

    public UpdateStateAction(final String key, final int value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        // StateStore.update takes the value first and the key second.
        StateStore.update(value, key);
    }

}
