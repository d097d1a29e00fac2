package app.instance

import com.datadog.android.b_2
import com.datadog.android.core.internal.i_2
import java.util.concurrent.atomic.AtomicReference

class SdkInstanceHolder(
    private val instanceName: String? = null,
    private val onSdkInstanceCaptured: (u90.b_2) -> Unit = {}
) {
    private val instanceReference: AtomicReference<u90.b_2?> = AtomicReference(null)

    // Locked so concurrent callers capture one instance and run the callback once for it; b_2.a is
    // only called when b_2.f(instanceName) is true.
    private fun resolveSdkInstance(): u90.b_2? = synchronized(instanceReference) {
        var instance = instanceReference.get()
        if (instance == null && b_2.f(instanceName)) {
            instance = b_2.a(instanceName)
            instanceReference.set(instance)
            onSdkInstanceCaptured(instance)
        }
        instance
    }

    fun getSdkInstance(): u90.b_2? {
        val instance = instanceReference.get() ?: return resolveSdkInstance()
        // A cached core that reports false is dropped and no instance is returned
        return if ((instance as? i_2)?.H() == false) {
            // Clears the cache only if no other thread has replaced it meanwhile.
            instanceReference.compareAndSet(instance, null)
            null
        } else {
            instance
        }
    }
}
