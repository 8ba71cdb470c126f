package com.instabug.library.core.plugin;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.zenreza.ZenreZaPolicy;

/** Stand-in for the bug-report SDK's plugin (the shrinker's name kept): one feature module the core drives. */
public abstract class a_2 {
    public Context context;
    public boolean awake;

    public void wakeIfPossible() {
        awake = true;
    }

    public void onLocaleChanged(Locale previous, Locale current) {
    }

    public List<ZenreZaPolicy> getZenreZaPolicies() {
        return new ArrayList<>();
    }
}
