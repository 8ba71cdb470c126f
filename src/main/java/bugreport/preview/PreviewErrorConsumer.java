/*
 * Failure handler for the preview decode: logs the message under the IBG-BR tag, then asks the
 * view to go back, closing the preview.
 */
package bugreport.preview;

import functions.ItemConsumer;

import logging.InstabugLog;

public final class PreviewErrorConsumer implements ItemConsumer<Throwable> {

    public final PreviewView view;

    public PreviewErrorConsumer(PreviewView view) {
        this.view = view;
    }

    @Override
    public void accept(Throwable throwable) {
        InstabugLog.e("IBG-BR", "Error: " + throwable.getMessage() + ", while previewing bitmap");
        this.view.goBack();
    }
}
