package com.instabug.library.core.plugin;

import android.net.Uri;

import java.util.ArrayList;

/** Stand-in for the bug-report SDK's invocation menu item (the shrinker's name kept). */
public class b_2 {
    /** Rank; -1 makes a header. */
    public int k;
    public String l;
    public String m;
    public int n;
    public int o;
    public a_2 p;
    public int q;
    public ArrayList<b_2> r;
    public boolean s;

    /** What a tap on the item does. */
    public interface a_2 {
        void a(Uri screenshotUri, String... invocationData);
    }
}
