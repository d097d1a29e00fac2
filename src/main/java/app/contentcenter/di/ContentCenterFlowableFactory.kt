package app.contentcenter.di

import io.reactivex.q_2
import mo0.c_2
import mo0.e_2
import provider.flow.SuspendFlowSource
import vq0.a_2

/**
 * Asks the provider for the repository on every get() call instead of holding one.
 */
class ContentCenterFlowableFactory(
    private val contentCenterRepositoryProvider: a_2<SuspendFlowSource>
) : c_2<q_2<*>> {
    override fun get(): q_2<*> {
        return provideFlowable(contentCenterRepositoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(contentCenterRepositoryProvider: a_2<SuspendFlowSource>): ContentCenterFlowableFactory {
            return ContentCenterFlowableFactory(contentCenterRepositoryProvider)
        }

        /**
         * Static, so the module call can be made without a factory instance.
         */
        fun provideFlowable(contentCenterRepository: SuspendFlowSource): q_2<*> {
            return e_2.b(
                ContentCenterModule.provideContentCenterFlowable(contentCenterRepository),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
