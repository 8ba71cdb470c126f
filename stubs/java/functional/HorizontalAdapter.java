package functional;

import io.reactivex.functions.Function;

/** RxJava's Function under the name the shrinker's merged helper implements: apply(value) maps one value. */
public interface HorizontalAdapter extends Function<Object, Object> {
}
