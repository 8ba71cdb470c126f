/*
 * Generic bus around one EventSubject. post emits an event of T or a subtype, catching and logging
 * any Throwable so a failed emit never reaches the poster. subscribe attaches a consumer and
 * returns the handle that attach gives back.
 */
package app.eventbus;

import app.core.crashes.CoreUtils;

import observers.ScreenState;

import subjects.EventSubject;

import logging.CoreLogger;

import functions.Consumer;

public class EventBus<T> {

    /** The shared bus CoreUtils.subscribeToBus creates on first use. */
    public static EventBus instance;

    public final EventSubject<T> bus;

    public EventBus() {
        this.bus = new EventSubject<>();
    }

    public final <E extends T> void post(E event) {
        try {
            bus.emit(event);
        } catch (Throwable t) {
            CoreLogger.error("IBG-Core", "Error while posting event: " + t.getMessage(), t);
        }
    }

    public final ScreenState subscribe(Consumer consumer) {
        return bus.attach(consumer, new CoreUtils());
    }
}
