/*
 * Exposes measurement calls as Guava ListenableFutures. The abstract class fixes the API-status
 * and trigger-registration signatures. Api33Ext5JavaImpl backs those calls and source registration
 * with the wrapped service: it runs the matching service method inside async on
 * Dispatchers.Default and converts the Deferred with asListenableFuture. An exception from the
 * service then fails the returned future rather than reaching the caller.
 */
package app.measurement

import android.net.Uri
import android.view.InputEvent
import b1.d_2
import b1.f_2
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture

abstract class MeasurementManager {

    abstract fun getMeasurementApiStatusAsync(): ListenableFuture<Int>

    abstract fun registerTriggerAsync(trigger: Uri): ListenableFuture<Unit?>

    /**
     * Each call starts a fresh CoroutineScope on Dispatchers.Default and hands the resulting
     * Deferred to asListenableFuture, so callers get a ListenableFuture immediately and the service
     * call never runs on the calling thread.
     */
    class Api33Ext5JavaImpl(service: d_2.a_2) : MeasurementManager() {
        // @JvmField turns this into a public field for Java callers; it keeps the constructor
        // argument, declared as d_2.a_2, under the type d_2.
        @JvmField
        val service: d_2 = service

        fun deleteRegistrationsAsync(deletionRequest: b1.a_2): ListenableFuture<Unit?> {
            throw NullPointerException()
        }

        override fun getMeasurementApiStatusAsync(): ListenableFuture<Int> {
            return CoroutineScope(Dispatchers.Default).async { service.a() }
                .asListenableFuture()
        }

        // event may be null and is forwarded unchanged together with the source Uri.
        fun registerSourceAsync(attributionSource: Uri, event: InputEvent?): ListenableFuture<Unit?> {
            return CoroutineScope(Dispatchers.Default).async { service.b(attributionSource, event) }
                .asListenableFuture()
        }

        override fun registerTriggerAsync(trigger: Uri): ListenableFuture<Unit?> {
            return CoroutineScope(Dispatchers.Default).async { service.c(trigger) }
                .asListenableFuture()
        }

        fun registerWebSourceAsync(request: b1.e_2): ListenableFuture<Unit?> {
            throw NullPointerException()
        }

        fun registerWebTriggerAsync(request: f_2): ListenableFuture<Unit?> {
            throw NullPointerException()
        }

    }

}
