/*
 * Empty final implementation of BaseFragment that adds no members of its own.
 */
package app.placeholder;

public final class NullPlaceholder implements BaseFragment {
}
