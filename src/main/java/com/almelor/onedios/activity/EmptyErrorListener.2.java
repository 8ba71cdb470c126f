package com.almelor.onedios.activity;

import net.RequestCallbacks;

// Реализация интерфейса RequestCallbacks.ErrorListener, который не выполняет никаких действий при возникновении ошибки
public final class EmptyErrorListener implements RequestCallbacks.ErrorListener {

    /**
     * Lets callers such as Warranties ignore a failed request entirely.
     */
    @Override
    public final void onError() {
        // Нет реализации метода onError, так как он ничего не делает
    }
}
