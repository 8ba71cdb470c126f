/*
 * Declares settable active, enabled and visible switches, plus a ready check without setter.
 */
package flags;

public interface Toggleable {
    boolean isActive();

    boolean isEnabled();

    boolean isReady();

    boolean isVisible();

    void setActive(boolean active);

    void setEnabled(boolean enabled);

    void setVisible(boolean visible);
}
