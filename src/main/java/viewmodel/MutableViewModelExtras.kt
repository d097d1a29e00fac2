package viewmodel

/**
 * A mutable implementation of [ViewModelExtras] that allows information modification.
 *
 * @param initialExtras initial information to pass to a [ViewModel]. Is empty by default
 */
public class MutableViewModelExtras(
    initialExtras: ViewModelExtras = ViewModelExtras.EmptyExtras,
) : ViewModelExtras() {
    /**
     * Copies the entries once at construction, so later changes to initialExtras are not seen
     * here.
     */
    init {
        getValues().putAll(initialExtras.getValues())
    }

    public override operator fun get(key: ExtrasKey): Any? = getValues()[key]

    /**
     * Storing null keeps the key present in the map.
     */
    public operator fun set(key: ExtrasKey, value: Any?) {
        getValues()[key] = value
    }
}
