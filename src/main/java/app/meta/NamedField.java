package app.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gives a field a name and an optional alternate name, readable at runtime.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NamedField {
    /**
     * Required; unlike alternate it has no default, so every use must supply it.
     */
    String name();
    /** Empty string when there is no alternate (default fallback). */
    String alternate() default "";
}
