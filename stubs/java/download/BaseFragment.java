package download;

import java.io.File;

/** Stand-in for the bug-report SDK's finished download (not served by a registry): the file it was saved to. */
public class BaseFragment {
    public File file;
}
