/*
 * Abstract base that adds no members to AsyncResultBase; subclasses fix the result type T.
 */
package observable;

import async.AsyncResultBase;

public abstract class ObservableBase<T> extends AsyncResultBase<T> {

    protected ObservableBase() {
        super();
    }
}
