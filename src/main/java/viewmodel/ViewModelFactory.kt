package viewmodel

/** Builds a screen's view model; each screen's Factory interface extends this one. */
interface ViewModelFactory<T> {
    fun create(): T
}
