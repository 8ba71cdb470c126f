package app.ui;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the bug-report SDK's buffer of log lines waiting to be written. */
public final class LogBuffer {
    public final List<String> lines = new ArrayList<>();
}
