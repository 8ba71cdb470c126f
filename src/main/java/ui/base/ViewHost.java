/*
 * Lets a view expose the component that hosts it, typed C, and close that host.
 */
package ui.base;

public interface ViewHost<C> {

    C getHostComponent();

    void finishHost();
}
