/*
 * Fragment lifecycle callbacks that override nothing, so every default no-op applies.
 */
package app.lifecycle;

import androidx.fragment.app.FragmentManager;

public final class InvocationDialogFragmentListener extends FragmentManager.FragmentLifecycleCallbacks {
}
