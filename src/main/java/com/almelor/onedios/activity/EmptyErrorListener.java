package com.almelor.onedios.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Реализация интерфейса RequestCallbacks.ErrorListener, который не выполняет никаких действий при возникновении ошибки
public final class EmptyErrorListener implements Response.ErrorListener {
    public EmptyErrorListener() {
    }

    /**
     * Lets a caller ignore a failed request entirely.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        // Нет реализации метода onError, так как он ничего не делает
    }
}
