package com.google.android.gms.internal.measurement;

import i1.r;
import i1.u_2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import logging.InstabugLog;

/**
 * A retry policy of the app that the shrinker moved under this name (its callers only set it as a
 * request's retry policy). Its constants are not in the tree; it uses the 50000 ms timeout and
 * retry count that the app's other policies use, and retry does nothing. The bug-report SDK's code
 * shrunk under the same name uses it as the error consumer of a repro-steps zip (it logs the error)
 * and to note the ids of the last sessions synced.
 */
public final class f1_2 implements r, Consumer<Throwable> {
    public static final List<String> syncedIds = new ArrayList<>();

    public static synchronized void c(List<String> ids) {
        syncedIds.clear();
        syncedIds.addAll(ids);
    }

    @Override
    public void accept(Throwable error) {
        InstabugLog.e("IBG-BR", "Error while zipping the repro steps: " + error.getMessage(), error);
    }

    @Override
    public int q() {
        return 50000;
    }

    @Override
    public int t() {
        return 50000;
    }

    @Override
    public void x(u_2 error) {
    }
}
