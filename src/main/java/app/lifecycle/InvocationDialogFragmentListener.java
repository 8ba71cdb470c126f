package app.lifecycle;

/**
 * Has no members of its own; behavior comes from its superclass.
 */
public final class InvocationDialogFragmentListener extends androidx.fragment.app.l_2.a_2 {
}
