package dialogs;

import androidx.fragment.app.DialogFragment;

/** Stand-in for the bug-report SDK's dialog fragment that hosts its report prompt (the SDK is not served by a registry). */
public class ReportDialogFragment extends DialogFragment {
}
