package presentation

/**
 * Hands out a new view model of type [T] on each call (the profile limits view provider).
 */
interface UiEvent<T> {
    fun getView(): T
}
