/*
 * A load result: success with possibly null data, loading, or error.
 */
package app.state

sealed class ResourceState<out T> {
    data class Success<T>(val data: T?) : ResourceState<T>()
    data object Loading : ResourceState<Nothing>()
    data object Error : ResourceState<Nothing>()
}
