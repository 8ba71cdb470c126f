package com.almelor.onedios.fragments;

import volley.Response;

/**
 * Error listener that does nothing. Failed requests show no message and trigger no follow-up.
 */
public final class NoopErrorListener implements Response.ErrorListener {
    @Override
    public void a() {
        // request errors are ignored
    }
}
