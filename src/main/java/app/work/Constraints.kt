/*
 * Immutable set of conditions a piece of background work waits for before it runs, compared by
 * value. Unset values default to no network requirement, all flags false, both delays -1 and no
 * content triggers, and NONE holds exactly those defaults. The Builder collects values in mutable
 * fields and passes them to the primary constructor, and the copy constructor duplicates another
 * instance field by field.
 */
package app.work

import android.net.Uri

class Constraints {

    val requiredNetworkType: NetworkType

    val requiresBatteryNotLow: Boolean

    val requiresCharging: Boolean

    val requiresDeviceIdle: Boolean

    val requiresStorageNotLow: Boolean

    /**
     * Both delays default to -1 in the constructor and in the Builder.
     */
    val triggerMaxContentDelay: Long

    val triggerContentUpdateDelay: Long

    val contentUriTriggers: Set<ContentUriTrigger>

    /**
     * Computed from contentUriTriggers on every read instead of being stored, so it cannot
     * disagree with the set.
     */
    val hasContentUriTriggers: Boolean
        get() = contentUriTriggers.isNotEmpty()

    constructor(
        requiredNetworkType: NetworkType = NetworkType.NOT_REQUIRED,
        requiresCharging: Boolean = false,
        requiresDeviceIdle: Boolean = false,
        requiresBatteryNotLow: Boolean = false,
        requiresStorageNotLow: Boolean = false,
        triggerMaxContentDelay: Long = -1,
        triggerContentUpdateDelay: Long = -1,
        contentUriTriggers: Set<ContentUriTrigger> = emptySet(),
    ) {
        this.requiredNetworkType = requiredNetworkType
        this.requiresCharging = requiresCharging
        this.requiresDeviceIdle = requiresDeviceIdle
        this.requiresBatteryNotLow = requiresBatteryNotLow
        this.requiresStorageNotLow = requiresStorageNotLow
        this.triggerMaxContentDelay = triggerMaxContentDelay
        this.triggerContentUpdateDelay = triggerContentUpdateDelay
        this.contentUriTriggers = contentUriTriggers
    }

    /**
     * Copies every field. The same contentUriTriggers Set instance is reused rather than
     * duplicated.
     */
    constructor(other: Constraints) {
        this.requiredNetworkType = other.requiredNetworkType
        this.requiresCharging = other.requiresCharging
        this.requiresDeviceIdle = other.requiresDeviceIdle
        this.requiresBatteryNotLow = other.requiresBatteryNotLow
        this.requiresStorageNotLow = other.requiresStorageNotLow
        this.triggerMaxContentDelay = other.triggerMaxContentDelay
        this.triggerContentUpdateDelay = other.triggerContentUpdateDelay
        this.contentUriTriggers = other.contentUriTriggers
    }

    /**
     * Requires the exact same runtime class and compares all eight stored fields. The trigger sets
     * are compared with Set equality, so order does not matter, and the result depends on
     * ContentUriTrigger.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as Constraints
        if (requiresBatteryNotLow != that.requiresBatteryNotLow) return false
        if (requiresCharging != that.requiresCharging) return false
        if (requiresDeviceIdle != that.requiresDeviceIdle) return false
        if (requiresStorageNotLow != that.requiresStorageNotLow) return false
        if (triggerMaxContentDelay != that.triggerMaxContentDelay) return false
        if (triggerContentUpdateDelay != that.triggerContentUpdateDelay) return false
        return if (requiredNetworkType != that.requiredNetworkType) false else contentUriTriggers == that.contentUriTriggers
    }

    /**
     * Mixes the same fields that equals compares, so equal instances get equal hashes. Each Long
     * is folded by XOR-ing its high half into its low half. For example, with -1L, shifting right
     * by 32 gives 0x00000000FFFFFFFF, the XOR gives 0xFFFFFFFF00000000, and toInt keeps the low 32
     * bits, which gives 0.
     */
    override fun hashCode(): Int {
        var result = requiredNetworkType.hashCode()
        result = 31 * result + (if (requiresCharging) 1 else 0)
        result = 31 * result + (if (requiresDeviceIdle) 1 else 0)
        result = 31 * result + (if (requiresBatteryNotLow) 1 else 0)
        result = 31 * result + (if (requiresStorageNotLow) 1 else 0)
        result = 31 * result + (triggerMaxContentDelay xor (triggerMaxContentDelay ushr 32)).toInt()
        result = 31 * result + (triggerContentUpdateDelay xor (triggerContentUpdateDelay ushr 32)).toInt()
        result = 31 * result + contentUriTriggers.hashCode()
        return result
    }

    companion object {
        /**
         * Shared instance holding every default, equal to any Constraints() built without
         * arguments.
         */
        @JvmField
        val NONE = Constraints()
    }

    /**
     * Equality uses both the uri and the descendants flag, so a Set keeps only one copy of an
     * identical trigger.
     */
    class ContentUriTrigger(val uri: Uri, val isTriggerForDescendants: Boolean) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            val that = other as ContentUriTrigger
            if (uri != that.uri) return false
            return isTriggerForDescendants == that.isTriggerForDescendants
        }

        override fun hashCode(): Int {
            var result = uri.hashCode()
            return result * 31 + isTriggerForDescendants.hashCode()
        }
    }

    /**
     * Mutable accumulator whose starting values match the primary constructor's defaults.
     */
    class Builder {

        private var contentUriTriggers = mutableSetOf<ContentUriTrigger>()
        private var requiresCharging = false
        private var requiresDeviceIdle = false
        private var requiresBatteryNotLow = false
        private var requiresStorageNotLow = false
        private var requiredNetworkType = NetworkType.NOT_REQUIRED
        private var triggerMaxContentDelay: Long = -1
        private var triggerContentUpdateDelay: Long = -1

        /**
         * Returns the same builder so calls can be chained.
         */
        fun setRequiredNetworkType(networkType: NetworkType): Builder {
            this.requiredNetworkType = networkType
            return this
        }

        /**
         * toSet() copies the triggers, so later changes to this builder do not reach Constraints
         * objects that were already built.
         */
        fun build(): Constraints {
            return Constraints(
                requiredNetworkType,
                requiresCharging,
                requiresDeviceIdle,
                requiresBatteryNotLow,
                requiresStorageNotLow,
                triggerMaxContentDelay,
                triggerContentUpdateDelay,
                contentUriTriggers.toSet()
            )
        }
    }
}
