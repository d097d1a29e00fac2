/*
 * Describes whether an update is needed. Optional and Mandatory carry a non-null store and
 * download URL. None reports null for both. Each variant fixes its own UpdateType.
 */
package app.update2

sealed interface UpdateRequirement {
    val store: UpdateStore?
    val downloadUrl: String?
    val type: UpdateType

    data class Optional(
        override val store: UpdateStore,
        override val downloadUrl: String,
    ) : UpdateRequirement {
        override val type: UpdateType = UpdateType.OPTIONAL
    }

    data class Mandatory(
        override val store: UpdateStore,
        override val downloadUrl: String,
    ) : UpdateRequirement {
        override val type: UpdateType = UpdateType.MANDATORY
    }

    /**
     * A single shared instance, so there is no update target.
     */
    data object None : UpdateRequirement {
        override val store: UpdateStore? = null

        override val downloadUrl: String? = null

        override val type: UpdateType = UpdateType.NONE
    }
}
