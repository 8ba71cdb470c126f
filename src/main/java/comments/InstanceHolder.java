/*
 * Holds one public static reference of its own type.
 */
package comments;

public final class InstanceHolder {

    public static InstanceHolder instance;

}
