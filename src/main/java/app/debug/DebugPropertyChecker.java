/*
 * Reports whether the running app's package name equals the value of one debug system property.
 * The property is read through reflection on android.os.SystemProperties. Any reflection failure
 * is logged and makes the check return false.
 */
package app.debug;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import locator.ServiceLocator;

import logging.Logger;

public final class DebugPropertyChecker {

    public final Context context;
    public final Logger logger;

    /**
     * Context and logger are fetched once, when the object is built, so later changes in
     * ServiceLocator are not seen.
     */
    public DebugPropertyChecker() {
        this.context = ServiceLocator.getContext();
        this.logger = ServiceLocator.getLogger();
    }

    public boolean isDebugPackage() {
        // This stays empty when there is no context, which forces the method to return false.
        String packageName = "";
        if (this.context != null) {
            packageName = this.context.getApplicationContext().getPackageName();
        }
        String debugPackageName1 = null;
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");

            try {
                Method method = systemPropertiesClass.getDeclaredMethod("get", String.class);

                try {
                    // get is static, so invoke receives a null receiver; the only argument is the
                    // property key.
                    debugPackageName1 = (String) method.invoke(null, "debug.instabug.apm.app");
                } catch (IllegalAccessException | InvocationTargetException exp) {
                    // Each failure is logged with its message, or an empty string when there is
                    // none, and leaves the value null.
                    this.logger.error(exp.getMessage() == null ? "" : exp.getMessage(), exp);
                }
            } catch (NoSuchMethodException exp3) {
                this.logger.error(exp3.getMessage() == null ? "" : exp3.getMessage(), exp3);
            }
        } catch (ClassNotFoundException exp4) {
            this.logger.error(exp4.getMessage() == null ? "" : exp4.getMessage(), exp4);
        }
        // An empty package name or a null property never matches; for example, package
        // com.example.app matches only if the property is exactly that string.
        return !packageName.isEmpty() && packageName.equals(debugPackageName1);
    }
}
