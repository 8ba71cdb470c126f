package pa;

/** Stand-in for a supplier interface of an SDK that the shrinker merged into app classes: d() = a new value. */
public interface i {
    Object d();
}
