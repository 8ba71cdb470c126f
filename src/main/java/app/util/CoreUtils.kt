/*
 * Gathers unrelated helpers behind one class: it writes GIF drawables to files, acts as a fixed
 * Volley retry policy and upgrades a database schema. It also implements several callback
 * interfaces with empty bodies. The companion holds static helpers for preconditions, easing, list
 * wrapping, Bundle access and reserved user property tables. It also holds
 * getInitializationVector, which builds an IV once and keeps it in cachedIv for every later call.
 * That IV comes from a preference value decrypted with an RSA key, created on first use, or from
 * StaticIVProvider when decryption yields nothing.
 */
package app.util

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import com.google.android.gms.internal.measurement.ia_2
import com.google.android.gms.internal.measurement.l_2
import com.google.android.gms.internal.measurement.la_2
import com.google.android.gms.internal.measurement.m_2
import com.google.android.gms.internal.measurement.n4_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.s5_2
import com.google.android.gms.internal.measurement.s_2
import com.google.android.gms.internal.measurement.v4_2
import com.instabug.library.encryption.iv.StaticIVProvider
import y7.d0_2
import y7.h2_2
import io.reactivex.plugins.RxJavaPlugins
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.security.KeyStore
import java.security.SecureRandom
import java.util.ArrayList
import javax.crypto.Cipher
import javax.crypto.CipherInputStream

open class CoreUtils : ResourceEncoder<GifDrawable>,RetryPolicy
,m4.j_2,nb.c_2,pg.b_2,ze.b_2,h2_2{


  // Casts the value from ia_2.l.get() to la_2, so a value of any other type ends in
  // ClassCastException, and returns its y().
  override fun a(): Any? {
        val list = d0_2.a
        return (ia_2.l.get() as la_2).y()
    }

    // Copies through a read-only view of the GIF's buffer, so writing moves only the view's
    // position and not the drawable buffer's; an IOException yields false and is logged only when
    // the GifEncoder tag allows WARN.
    override fun encode(data: Resource<GifDrawable>, file: File, options: Options): Boolean {
        val value = data.get()
        return try {
            ByteBufferUtil.toFile(
                value.buffer.asReadOnlyBuffer(),
                file
            )
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    // Adds production_usage to session_table and rebuilds anrs_table with an extra long_message
    // column that the copy leaves at its default, carrying over the six existing columns. The
    // statements go to ci.c_2.d first; the rename below can only succeed once no table named
    // anrs_table remains, which is what the DROP statement is there for.
    override fun g(
        db: SQLiteDatabase
    ) {
        ci.c_2.d(
            db,
            "Alter TABLE session_table ADD COLUMN production_usage TEXT",
            "CREATE TABLE IF NOT EXISTS anrs_table_temp ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\")",
            "INSERT INTO anrs_table_temp(anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state) SELECT anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state FROM anrs_table",
            "DROP TABLE IF EXISTS anrs_table"
        )
        db.execSQL("ALTER TABLE anrs_table_temp RENAME TO anrs_table")
    }


    // Empty body, like retry and m below, so calls to it have no effect.
    override fun p(i: Int) {
    }

    override fun retry(error: VolleyError) {
    }

    // Both values are constants and stay the same across attempts; Volley reads the timeout in
    // milliseconds, making it 50 seconds.
    override fun getCurrentRetryCount(): Int {
        return 50000
    }

    override fun getCurrentTimeout(): Int {
        return 50000
    }

    override fun run(): Any? {
        return n4_2.b().f

    }
    override fun m(searchResult: n4.e_2) {
    }


    companion object {
        /**
         * Log tag used by getInitializationVector when decrypting the IV fails.
         */
        const val IBG_CORE: String = "IBG-Core"
        /**
         * Sixteen reserved user property names; reservedUserPropertyCodes has the same count in
         * the same order.
         */
        @JvmField
        val reservedUserPropertyNames: Array<String> = arrayOf(
            "firebase_last_notification",
            "first_open_time",
            "first_visit_time",
            "last_deep_link_referrer",
            "user_id",
            "last_advertising_id_reset",
            "first_open_after_install",
            "lifetime_user_engagement",
            "session_user_engagement",
            "non_personalized_ads",
            "ga_session_number",
            "ga_session_id",
            "last_gclid",
            "gbraid",
            "session_number",
            "session_id"
        )
        /**
         * Entries 10 and 14 are both _sno and entries 11 and 15 are both _sid, so matching a code
         * back to a name by index is not unique.
         */
        @JvmField
        val reservedUserPropertyCodes: Array<String> =
            arrayOf<String>(
                "_ln",
                "_fot",
                "_fvt",
                "_ldl",
                "_id",
                "_lair",
                "_fi",
                "_lte",
                "_se",
                "_npa",
                "_sno",
                "_sid",
                "_lgclid",
                "_gbraid",
                "_sno",
                "_sid",
            )
        @JvmField
        var instance: CoreUtils? = null

        @JvmField
        var secondInstance: CoreUtils? = null

        @JvmField
        var firstInstance: CoreUtils? = null

        @JvmField
        val sharedInstance: CoreUtils = CoreUtils()

        /**
         * Null until getInitializationVector first finishes; afterwards every call returns this
         * same array object, so writing into it changes what later calls get.
         */
        @JvmField
        var cachedIv: ByteArray? = null

        /**
         * Creates secondInstance on the first call and returns that object on later calls;
         * sharedInstance is a separate object built when the companion initializes.
         */
        @JvmStatic
        fun getInstance(): CoreUtils {
            if (secondInstance == null) {
                secondInstance = CoreUtils()
            }
            return secondInstance!!
        }

        /**
         * Recolours the view's current background drawable in place; a null view, a null
         * background or any other drawable type leaves everything unchanged.
         */
        @JvmStatic
        fun setBackgroundColor(view: View?, color: Int) {
            if (view != null) {
                val background = view.background

                if (background is ShapeDrawable) {
                    background.paint.color = color
                } else if (background is GradientDrawable) {
                    background.setColor(color)
                } else if (background is ColorDrawable) {
                    background.color = color
                }
            }
        }

        //check the arguments for preconditions checks
        @JvmStatic
        fun checkArgument(errorMessage: String?, expression: Boolean) {
            // A false expression throws with errorMessage, which may be null; the message is the
            // first parameter in this overload.
            if (!expression) throw IllegalArgumentException(errorMessage)
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) throw IllegalArgumentException()
        }

        @JvmStatic
        fun checkNotNull(o: Any?) {
            if (o == null)
                throw NullPointerException("Argument must not be null")
        }

        /**
         * Cubic ease-in-out from 0 to end over duration. With end 10 and duration 2: time 0.5
         * gives t 0.5 and 5*0.125 = 0.625, time 1 gives exactly 5, time 1.5 gives 9.375 and time 2
         * gives 10.
         */
        @JvmStatic
        fun easeInOutCubic(time: Float, end: Float, duration: Float): Float {
            val t = time / (duration / 2)
            val b = (0).toFloat()
            val c = end / 2
            if (t < 1) return c * t * t * t + b
            // Shifting t by 2 makes the second half rise from c at the midpoint to 2c, which
            // equals end, at time equal to duration, e.g. fltTime -0.5 gives 5*(-0.125+2) = 9.375.
            val fltTime = t - 2
            return c * (fltTime * fltTime * fltTime + 2) + b
        }

        /**
         * @param <T> the element type
         * @return the last valid `index` for the list
         */
        @JvmStatic
        fun <T> lastIndex(list: List<T>): Int {
            // An empty list gives -1.
            return list.size - 1
        }

        /**
         * An empty list becomes emptyList() and one element is wrapped by singletonList2, both new
         * read-only lists; two or more elements return the receiver itself, so later changes to
         * the ArrayList show through.
         */
        @JvmStatic
        fun <T> ArrayList<T>.toSafeList(): List<T> {
            return when (size) {
                0 -> emptyList()
                1 -> singletonList2(this[0])
                else -> this
            }
        }

        /**
         * This only throws when RxJava's fail-on-non-blocking flag is set and either the current
         * thread is a NonBlockingThread or onBeforeBlocking() returns true.
         */
        @JvmStatic
        fun assertNotBlocking() {
            // The thread check runs first, so onBeforeBlocking is only called when the current
            // thread is not a NonBlockingThread, and neither runs while the flag is off.
            if (RxJavaPlugins.isFailOnNonBlockingScheduler() && (Thread.currentThread() is io.reactivex.internal.schedulers.NonBlockingThread ||
                        RxJavaPlugins.onBeforeBlocking())
            ) {
                throw IllegalStateException(
                    ("Attempt to block on a Scheduler "
                            + Thread.currentThread().name + " that doesn't support blocking operators as they may lead to deadlock")
                )
            }
        }

        /**
         * Calls the function named by [methodCall] on [nativeObj]; `hasOwnProperty` is handled
         * here when the object has no such function.
         *
         * @param nativeObj The object on which to call the function.
         * @param methodCall Holds the function name.
         * @param methodVisitor Evaluates the arguments.
         * @param args Arguments to be passed to the function.
         * @return Return value of the function called.
         */
        @JvmStatic
        fun callObjectFunction(
            nativeObj: l_2,
            methodCall: s_2,
            methodVisitor: s5_2,
            args: ArrayList<q_2>
        ): q_2 {

            // The nativeObj.l branch runs first, so a member the object itself holds under the
            // name hasOwnProperty is called instead of the built-in handling below.
            val methodName: String = methodCall.k
            if (nativeObj.l(methodName)) {
                val res: q_2 = nativeObj.i(methodName)
                // A member that exists but is not an m_2 throws here rather than falling through
                // to the hasOwnProperty case.
                if (res !is m_2) {
                    throw IllegalArgumentException(
                        String.format(
                            "%s is not a function", methodName
                        )
                    )
                }
                return res.a(methodVisitor, args)
            } else if ("hasOwnProperty" == methodName) {
                // v4_2.g gets the name, the count 1 and the arguments before args[0] is read; that
                // argument is evaluated through methodVisitor and its f() goes to nativeObj.l to
                // choose between q_2.f and q_2.g.
                v4_2.g(
                    "hasOwnProperty", 1, args)
                val arg = methodVisitor.b(args[0])

                // The return value is always a boolean.
                return if (nativeObj.l(arg.f())) q_2.f else q_2.g
            }
            // Reached only when the object lacks the member and the name is not hasOwnProperty.
            throw IllegalArgumentException(
                String.format(
                    "Object has no function %s", methodName
                )
            )
        }

        /**
         * A missing key or a null value returns defaultValue with no type check. Otherwise
         * expectedType must be the value's class or a supertype: a Long value passes for
         * Long::class.java or Number::class.java. It throws IllegalStateException for
         * String::class.java, and also for the primitive long class, since the Bundle returns a
         * boxed Long.
         */
        @JvmStatic
        fun getBundleValue(
            bundle: Bundle,
            key: String,
            expectedType: Class<*>,
            defaultValue: Any?
        ): Any? {
            val result = bundle[key] ?: return defaultValue
            if (!expectedType.isAssignableFrom(result.javaClass)) {
                val message = String.format(
                    "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    key,
                    expectedType.canonicalName,
                    result.javaClass.canonicalName
                )
                throw IllegalStateException(message)
            }
            return result
        }

        /**
         * Always writes under the key "value", replacing any earlier entry; only Double and Long
         * keep a numeric type, so an Int 3 is stored as the string "3".
         */
        @JvmStatic
        fun putBundleValue(bundle: Bundle, value: Any) {
            when (value) {
                is Double -> {
                    bundle.putDouble("value", value.toDouble())
                }
                is Long -> {
                    bundle.putLong("value", value.toLong())
                }
                else -> {
                    bundle.putString("value", value.toString())
                }
            }
        }

        @JvmStatic
        fun getInitializationVector(): ByteArray {
            // Everything below runs only while cachedIv is null; once set, the cached array comes
            // back without touching preferences or the keystore.
            if (cachedIv == null) {
                val preferences = qf.b_2.a
                var encodedIV = preferences?.getString("ib_encryption_iv", "") ?: ""
                // Applies to the synchronized block, so a stored ib_encryption_iv skips generation
                // and only an absent or empty value creates a new one.
                if (encodedIV.isEmpty())
                synchronized(rf.a_2.a) { // Only one thread creates the IV
                    val keyStore = rf.a_2.b
                    if (keyStore != null && !keyStore.containsAlias("iv_rsa_keys")) {
                        rf.a_2.b()
                    }
                    // Twelve random bytes go to rf.a_2.a, and its result, or an empty string when
                    // it returns null, is saved under ib_encryption_iv if an editor exists.
                    val iv = ByteArray(12)
                    SecureRandom().nextBytes(iv)
                    encodedIV = rf.a_2.a(iv) ?: ""
                    val editor = qf.b_2.b
                    if (editor != null) {
                        editor.putString("ib_encryption_iv", encodedIV)
                        editor.apply()
                    }
                }
                // Read again so that the value just written, or one another thread wrote, is the
                // one decrypted; with no editor nothing was saved and this read can still be
                // empty.
                encodedIV = preferences?.getString("ib_encryption_iv", "") ?: ""
                var decryptedIV: ByteArray? = null
                val keyStore = rf.a_2.b
                if (keyStore != null) {
                    try {
                        val encryptedIvBytes: ByteArray?
                        encryptedIvBytes = Base64.decode(encodedIV, Base64.DEFAULT)
                        // A missing entry makes getEntry return null, and the cast to the non-null
                        // type then throws, landing in the catch below like any other failure.
                        val privateKeyEntry =
                            keyStore.getEntry("iv_rsa_keys", null) as KeyStore.PrivateKeyEntry

                        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                        cipher.init(Cipher.DECRYPT_MODE, privateKeyEntry.privateKey)
                        val input = CipherInputStream(
                            ByteArrayInputStream(encryptedIvBytes),
                            cipher
                        )
                        val values = ArrayList<Byte>()
                        var nextByte: Int
                        while (input.read().also { nextByte = it } != -1) {
                            values.add(nextByte.toByte())
                        }

                        decryptedIV = values.toByteArray()
                    } catch (e: Exception) {
                        // Failures go to ti.a_2.f and `if`.c_2.d and leave decryptedIV null so the
                        // fallback below runs; OutOfMemoryError is an Error rather than an
                        // Exception, hence its separate catch.
                        ti.a_2.f(IBG_CORE, "Error while decrypting encryption IV using RSA", e)
                        `if`.c_2
                            .d("Error while decrypting encryption IV using RSA", e)
                    } catch (e: OutOfMemoryError) {
                        ti.a_2.f(IBG_CORE, "OOM while decrypting IV using RSA", e)
                        `if`.c_2
                            .d("OOM while decrypting encryption IV using RSA", e)
                    }
                }

                // An empty decryption result is handled the same as a failed one.
                if (decryptedIV != null && decryptedIV.isEmpty()) {
                    decryptedIV = null
                }

                if (decryptedIV == null) {
                    var ivData: ByteArray
                    var ivDataLength = 0
                    try {
                        // Copies as many UTF-8 bytes as the string has characters, which covers
                        // the whole string only when each character encodes to one byte.
                        val iv: String = StaticIVProvider.getIVString()
                        ivDataLength = iv.length
                        ivData = ByteArray(ivDataLength)
                        val bytes = iv.toByteArray(Charsets.UTF_8)
                        System.arraycopy(bytes, 0, ivData, 0, ivDataLength)
                    } catch (e: Exception) {
                        // If getIVString itself throws, ivDataLength is still 0, so the IV cached
                        // below is an empty array.
                        ti.a_2.f("StaticIVProvider", "Error loading native initialization vector", e)
                        ivData = ByteArray(ivDataLength)
                    }

                    // Whichever array is chosen is cached, so decryption is not attempted again on
                    // later calls.
                    cachedIv = ivData

                } else {
                    cachedIv = decryptedIV
                }
            }
            return cachedIv!!
        }

        /**
         * True when je.b_2.a() is null, when its a is null, or when last_sort_by_action is absent
         * or 0; any other stored int gives false.
         */
        @JvmStatic
        fun isSortHintPending(): Boolean {
            return if (je.b_2.a() == null) {
                true
            } else {
                val prefs = je.b_2.a()!!.a
                val lastSortBy = prefs?.getInt(
                    "last_sort_by_action", 0
                ) ?: 0
                lastSortBy == 0
            }
        }

        /**
         * @param <T> the type of elements
         * @return list of the args
         */
        @JvmStatic
        fun <T> asList2(vararg ts: T): List<T> {
            // Arguments come back as a list view over the vararg array; no arguments give
            // emptyList().
            return if (ts.isNotEmpty()) ts.asList() else emptyList()
        }

        @JvmStatic
        fun <T> singletonList2(element: T): List<T> {
            return listOf(element)
        }

    }

    // SOURCE tells Glide to keep the original data on disk, which is what encode writes out.
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    // This and the remaining Activity callbacks below have empty bodies, so calls made through
    // those interfaces have no effect here.
    override fun s(activity: Activity, startTime: Long, endTime: Long) {
    }

    override fun v(activity: Activity, name: String, startTime: Long, endTime: Long) {
    }

    override fun u() {
    }

    override fun e(activity: Activity, time: Long) {
    }

    override fun n(activity: Activity, time: Long, name: String) {
    }

    override fun r(activity: Activity, time: Long) {
    }

    override fun j() {
    }

    override fun k(activity: Activity, value: Boolean) {
    }

    override fun h(activity: Activity, time: Long) {
    }

    override fun l(activity: Activity, time: Long) {
    }

    override fun o(activity: Activity, time: Long) {
    }

    override fun d() {
    }

    override fun f(activity: Activity, time: Long) {
    }

    override fun z(activity: Activity, startTime: Long, endTime: Long) {
    }

    override fun f() {
    }

    override fun w(activity: Activity, time: Long) {
    }

    override fun i(activity: Activity, startTime: Long, endTime: Long) {
    }

    override fun y(activity: Activity, time: Long) {
    }


}
