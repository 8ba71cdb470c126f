package app.core2;

import com.instabug.library.core.plugin.c_2;

/** Stand-in for the bug-report SDK's task that hands the core's context to the plugins again. */
public final class PluginsTask implements Runnable {
    public final InstabugCore core;

    public PluginsTask(InstabugCore core) {
        this.core = core;
    }

    @Override
    public void run() {
        c_2.b(core.getContext());
    }
}
