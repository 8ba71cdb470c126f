package view;

/** Stand-in for the bug-report SDK's copy of AndroidX's per-view property animator; only held in ViewStates' map. */
public final class ViewPropertyState {
}
