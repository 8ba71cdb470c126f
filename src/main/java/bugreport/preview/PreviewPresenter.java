package bugreport.preview;

import observers.ScreenState;

import ui.base.WeakViewPresenter;

public final class PreviewPresenter extends WeakViewPresenter<PreviewView> {

    /**
     * Handle of the running decode; the fragment disposes it in onDestroyView.
     */
    public ScreenState disposable;

    public PreviewPresenter(PreviewView view) {
        super(view);
    }
}
