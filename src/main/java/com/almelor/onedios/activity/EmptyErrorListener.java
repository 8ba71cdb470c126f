package com.almelor.onedios.activity;

// Реализация интерфейса RequestCallbacks.ErrorListener, который не выполняет никаких действий при возникновении ошибки
public final class EmptyErrorListener implements i1.p_2.a_2 {
    public EmptyErrorListener() {
    }

    /**
     * Lets callers such as Warranties ignore a failed request entirely.
     */
    @Override
    public final void a() {
        // Нет реализации метода onError, так как он ничего не делает
    }
}
