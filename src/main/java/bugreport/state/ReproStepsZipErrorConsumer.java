/*
 * RxJava error consumer that writes the failure's message and the throwable itself to InstabugLog
 * under the IBG-BR tag.
 */
package bugreport.state;

import io.reactivex.functions.Consumer;

import logging.InstabugLog;

/** The error consumer of the repro-steps zip that BugReportManager subscribes: logs the error. */
public final class ReproStepsZipErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable error) {
        InstabugLog.e("IBG-BR", "Error while zipping the repro steps: " + error.getMessage(), error);
    }
}
