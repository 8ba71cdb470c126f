/*
 * Presenter for the step preview. disposable holds the decode subscription so the fragment can
 * cancel it when its view is destroyed.
 */
package bugreport.preview;

import io.reactivex.disposables.Disposable;

import ui.base.WeakViewPresenter;

public final class PreviewPresenter extends WeakViewPresenter<PreviewView> {

    public Disposable disposable;

    public PreviewPresenter(PreviewView view) {
        super(view);
    }
}
