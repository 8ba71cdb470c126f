/*
 * Bus carrying EventBatch events, kept in a public static instance field.
 */
package app.eventbus;

import event.log.EventBatch;

public final class LogEventPoster extends EventBus<EventBatch> {
    public static LogEventPoster instance;
}
