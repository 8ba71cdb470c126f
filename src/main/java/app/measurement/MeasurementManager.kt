package app.measurement

import android.net.Uri
import android.view.InputEvent
import b1.d_2
import b1.f_2
import k9.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class MeasurementManager {

    abstract fun getMeasurementApiStatusAsync(): c_2<Int>

    abstract fun registerTriggerAsync(trigger: Uri): c_2<Unit?>

    /**
     * Each call starts a fresh CoroutineScope on Dispatchers.Default and hands the resulting
     * Deferred to kg.a_2.c, so callers get a c_2 immediately and the service call never runs on
     * the calling thread.
     */
    class Api33Ext5JavaImpl(service: d_2.a_2) : MeasurementManager() {
        @JvmField
        val service: d_2 = service

        fun deleteRegistrationsAsync(deletionRequest: b1.a_2): c_2<Unit?> {
            throw NullPointerException()
        }

        override fun getMeasurementApiStatusAsync(): c_2<Int> {
            return kg.a_2.c(
                CoroutineScope(Dispatchers.Default).async { service.a() })
        }

        // event may be null and is passed to service.b unchanged.
        fun registerSourceAsync(attributionSource: Uri, event: InputEvent?): c_2<Unit?> {
            return kg.a_2.c(
                CoroutineScope(Dispatchers.Default).async { service.b(attributionSource, event) })
        }

        override fun registerTriggerAsync(trigger: Uri): c_2<Unit?> {
            return kg.a_2.c(
                CoroutineScope(Dispatchers.Default).async { service.c(trigger) })
        }

        fun registerWebSourceAsync(request: b1.e_2): c_2<Unit?> {
            throw NullPointerException()
        }

        fun registerWebTriggerAsync(request: f_2): c_2<Unit?> {
            throw NullPointerException()
        }

    }

}
