package app.state

/**
 * Only Success carries data, possibly null; Loading and Error are singletons.
 */
sealed class ResourceState {
    data class Success(val data: Any?) : ResourceState()
    data object Loading : ResourceState()
    data object Error : ResourceState()
}
