package app.placeholder;

/** Stand-in for the bug-report SDK's placeholder contract. */
public interface BaseFragment {
}
