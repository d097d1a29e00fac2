package app.streaming2

/**
 * Each get() call resolves the provider again and wraps the result in a new
 * ObserveStreamingBinding.
 */
class ObserveStreamingBindingFactory(
    private val observeBindStreamingUseCase: vq0.a_2<ObservePlayableStreamItem>,
) : mo0.c_2<ObserveStreamingBinding> {
    override fun get(): ObserveStreamingBinding = newInstance(
        observeBindStreamingUseCase.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            observeBindStreamingUseCase: vq0.a_2<ObservePlayableStreamItem>,
        ): ObserveStreamingBindingFactory = ObserveStreamingBindingFactory(
            observeBindStreamingUseCase,
        )

        fun newInstance(
            observeBindStreamingUseCase: ObservePlayableStreamItem,
        ): ObserveStreamingBinding = ObserveStreamingBinding(
            observeBindStreamingUseCase,
        )
    }
}
