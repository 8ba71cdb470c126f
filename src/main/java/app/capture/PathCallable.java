/*
 * A Callable that defers FileReader.readPath for the given reader and path until call() and
 * returns its result.
 */
package app.capture;

import java.util.concurrent.Callable;

public final class PathCallable implements Callable {
    public final FileReader target;
    public final String path;

    public PathCallable(FileReader fileReader, String str) {
        this.target = fileReader;
        this.path = str;
    }

    @Override // Interface method
    public final Object call() {
        return FileReader.readPath(this.target, this.path);
    }
}
