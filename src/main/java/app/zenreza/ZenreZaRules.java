/*
 * Abstract base with no members besides an empty nested Category class.
 */
package app.zenreza;

@Deprecated
abstract public class ZenreZaRules {
    static public final class Category {

    }


}
