package app.instance

import com.datadog.android.Datadog
import com.datadog.android.core.internal.DatadogCore
import java.util.concurrent.atomic.AtomicReference

class SdkInstanceHolder(
    private val instanceName: String? = null,
    private val onSdkInstanceCaptured: (com.datadog.android.api.SdkCore) -> Unit = {}
) {
    private val instanceReference: AtomicReference<com.datadog.android.api.SdkCore?> = AtomicReference(null)

    // Locked so concurrent callers capture one instance and run the callback once for it;
    // Datadog.getInstance is only called when Datadog.isInitialized(instanceName) is true.
    private fun resolveSdkInstance(): com.datadog.android.api.SdkCore? = synchronized(instanceReference) {
        var instance = instanceReference.get()
        if (instance == null && Datadog.isInitialized(instanceName)) {
            instance = Datadog.getInstance(instanceName)
            instanceReference.set(instance)
            onSdkInstanceCaptured(instance)
        }
        instance
    }

    fun getSdkInstance(): com.datadog.android.api.SdkCore? {
        val instance = instanceReference.get() ?: return resolveSdkInstance()
        // A cached core that reports false is dropped and no instance is returned
        return if ((instance as? DatadogCore)?.isActive == false) {
            // Clears the cache only if no other thread has replaced it meanwhile.
            instanceReference.compareAndSet(instance, null)
            null
        } else {
            instance
        }
    }
}
