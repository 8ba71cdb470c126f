package media;

import java.io.File;
import java.io.FileFilter;

/** Stand-in for the bug-report SDK's filter of files earlier SDK versions left: the files whose names start with "instabug". */
public final class OldFileFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.getName().startsWith("instabug");
    }
}
