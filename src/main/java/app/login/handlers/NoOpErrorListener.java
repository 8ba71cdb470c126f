package app.login.handlers;

import app.http.Response;

public final class NoOpErrorListener implements Response.ErrorListener {
    @Override
    public final void onError() {
    }
}
