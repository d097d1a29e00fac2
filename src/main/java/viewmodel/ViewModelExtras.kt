package viewmodel

/**
 * A container object that provides access to ViewModel extra information and dependencies.
 *
 * `ViewModelExtras` is designed to manage and provide additional data needed during the
 * ViewModel creation process through a flexible key-value system. This class serves as
 * a bridge between the ViewModel creation infrastructure and the actual ViewModel initialization.
 *
 * ## Key Features
 *
 * - **Flexible key-value storage**: Supports any type of data stored under an [ExtrasKey]
 * - **Read access**: The `get` function provides read access to extras
 * - **Extensible design**: Subclasses can implement custom storage strategies (see [MutableViewModelExtras])
 *
 * @see MutableViewModelExtras for a mutable implementation
 * @see ExtrasKey for creating keys
 */
abstract class ViewModelExtras {
    /**
     * Subclasses reach this map only through getValues. A key may be stored with a null value,
     * which get cannot tell apart from a missing key.
     */
    private val values: MutableMap<ExtrasKey, Any?> = mutableMapOf()

    /**
     * Retrieves the information associated with the given [key].
     *
     * If no information is found, `null` is returned.
     *
     * @param key The [ExtrasKey] to retrieve the information.
     * @return The information associated with the given [key], or `null` if not found.
     */
    abstract fun get(key: ExtrasKey): Any?

    /**
     * Returns the values of the extras.
     *
     * This method is used to get the underlying map of extras.
     *
     * @return The map of extras.
     */
    internal fun getValues() = values

    /**
     * A key for storing extra information in [ViewModelExtras].
     *
     * This interface serves as a marker interface for keys of information added
     * to [ViewModelExtras]. Values of any type can be stored; callers cast them on retrieval.
     */
    interface ExtrasKey

    /**
     * An implementation of [ViewModelExtras] that is empty.
     */
    internal object EmptyExtras : ViewModelExtras() {

        /**
         * Never reads the inherited map, so anything placed into EmptyExtras through getValues is
         * still never returned by get.
         */
        override fun get(key: ExtrasKey): Any? = null
    }
}
