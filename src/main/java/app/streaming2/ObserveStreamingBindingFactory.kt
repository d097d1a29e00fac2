/*
 * Dagger-style factory for ObserveStreamingBinding. Each get() reads the ObservePlayableStreamItem
 * provider and hands the result to newInstance, while create only wraps a provider.
 */
package app.streaming2

class ObserveStreamingBindingFactory(
    private val observeBindStreamingUseCase: javax.inject.Provider<ObservePlayableStreamItem>,
) : dagger.internal.Factory<ObserveStreamingBinding> {
    override fun get(): ObserveStreamingBinding = newInstance(
        observeBindStreamingUseCase.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            observeBindStreamingUseCase: javax.inject.Provider<ObservePlayableStreamItem>,
        ): ObserveStreamingBindingFactory = ObserveStreamingBindingFactory(
            observeBindStreamingUseCase,
        )

        // Builds the binding directly from an already resolved ObservePlayableStreamItem, without
        // any provider.
        fun newInstance(
            observeBindStreamingUseCase: ObservePlayableStreamItem,
        ): ObserveStreamingBinding = ObserveStreamingBinding(
            observeBindStreamingUseCase,
        )
    }
}
