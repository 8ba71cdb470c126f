package `if`

import android.util.Log

/** Stand-in for the bug-report SDK's diagnostics reporter (a Kotlin file: `if` is no Java package name): d logs a non-fatal error. */
object c_2 {
    @JvmStatic
    fun d(message: String, error: Throwable) {
        Log.e("IBG-Diagnostics", message, error)
    }
}
