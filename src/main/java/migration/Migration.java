package migration;

import android.content.Context;

import reactive.Stream;

/**
 * An abstraction for Migrations that apply on top of an update.
 */
public abstract class Migration {

    /**
     * Identifies the migration; subclasses overriding getName return this same string. Versions
     * are not unique, since both SDK version migrations report 4, so the name is what
     * distinguishes them.
     */
    public final String name;

    public Migration(String name) {
        this.name = name;
    }

    /**
     * @return the migration's name in string
     */
    public String getName() {
        return name;
    }

    /**
     * @return a number representing the migration's version
     */
    public abstract int getVersion();

    /**
     * An abstraction for the migration applying process
     */
    public abstract void apply();

    /**
     * An abstraction for the reversing of applying the migration
     */
    public abstract void revert();

    /**
     * An abstraction for the migration initialization process
     */
    public abstract void initialize(Context context);

    /**
     * @return returns true if the migration is needed
     */
    public abstract boolean isNeeded();

    /**
     * @return the observable of the migration
     */
    public abstract Stream<Migration> createObservable();
}
