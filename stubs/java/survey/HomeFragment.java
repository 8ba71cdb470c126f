package survey;

import androidx.fragment.app.Fragment;

/** Stand-in for the survey SDK's full survey screen (not served by a registry): a fragment given the survey and should_show_keyboard as arguments. */
public class HomeFragment extends Fragment {
}
