package app.presenter;

import ui.base.ViewHost;

/** Stand-in for the bug-report SDK's view of a stateful dialog. */
public interface StatefulView extends ViewHost {
}
