package exceptions;

import java.lang.reflect.Field;
import kotlin.jvm.internal.Intrinsics;

import platform.BaseExceptionStrategy;

public class SuppressedExceptionStrategy extends BaseExceptionStrategy {

    // Reads the Android api level through reflection.
    public static final class AndroidVersion {
        /**
         * Android api level or {@code null} if platform is not android or it's not possible to retrieve it.
         */
        public static final Integer sdkInt;

        static {
            Integer api;
            try {
                // Reflection lets this class load off Android. A missing class, a missing field or
                // a non-Integer value all give null.
                Class<?> clazz = Class.forName("android.os.Build$VERSION");
                Field field = clazz.getField("SDK_INT");
                Object value = field.get(null);
                if (value instanceof Integer) {
                    api = (Integer) value;
                } else {
                    api = null;
                }
            } catch (Throwable e) {
                api = null;
            }
            // Levels of zero or below count as unknown, so 0 becomes null.
            sdkInt = ((api != null) && (api > 0)) ? api : null;
        }
    }

    @Override
    public final void handle(final Throwable cause, final Throwable exception) {
        Intrinsics.checkNotNullExpressionValue(cause, "cause");
        Intrinsics.checkNotNullExpressionValue(exception, "exception");
        //use addSuppressed unless running on Android below api level 19,
        //otherwise call the base handle method.
        Boolean supported = (AndroidVersion.sdkInt == null) || (AndroidVersion.sdkInt >= 19);
        if (supported){
            // addSuppressed throws IllegalArgumentException when both arguments are the same
            // Throwable.
            cause.addSuppressed(exception);
        }else {
            super.handle(cause, exception);
        }


    }
}
