/*
 * Presenter that keeps a weak reference to the view given to its constructor and exposes a mutable
 * screen state and a listener list for other code to set and read.
 */
package app.presenter;

import events.Listener;
import observers.ScreenState;
import ui.base.WeakViewPresenter;

import java.util.ArrayList;

public final class StatefulPresenter extends WeakViewPresenter {

    public ScreenState state;

    public ArrayList<Listener> listeners = new ArrayList<Listener>();

    public StatefulPresenter(StatefulView dialog) {
        super(dialog);
    }
}
