package app.systemfeature

import android.content.Context

class SystemFeatureCache(
    private val appContext: Context,
) {
    private val featureCache = mutableMapOf<String, Boolean>()
    private val overrides = mutableMapOf<String, Boolean>()

    /**
     * Returns true if this device supports the given named feature, and false otherwise.
     */
    fun hasFeature(name: String): Boolean = overrides.getOrElse(name) {
        // Overrides win over the cache; each name is asked of the package manager only once, and a
        // false answer is cached too.
        featureCache.getOrPut(name) {
            appContext.packageManager.hasSystemFeature(name)
        }
    }

    /**
     * Returns value for a named feature if a new value was set, null otherwise.
     */
    fun getOverride(name: String): Boolean? = overrides[name]

    /**
     * Allows to override value for a named feature, or reset the default one.
     */
    fun setOverride(name: String, value: Boolean?) {
        // Null removes the override so hasFeature falls back to the system answer.
        if (value != null) {
            overrides[name] = value
        } else {
            overrides.remove(name)
        }
    }
}
