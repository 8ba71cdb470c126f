package app.zenreza;

/**
 * Specifies a condition to defer clearing a set of data pointed by the {@link ZenreZaPolicy}.
 *
 * @see ZenreZaPolicy
 */
@Deprecated
public interface RetentionCondition {
    /**
     * Returning true from any one condition keeps each expired row checked against it.
     */
    boolean isRetained();
}
