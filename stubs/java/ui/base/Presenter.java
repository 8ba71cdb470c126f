package ui.base;

/** Stand-in for the bug-report SDK's presenter contract: the type its screens are bound to. */
public interface Presenter {
}
