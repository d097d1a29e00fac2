/*
 * Dagger factory for LeakCanaryRepository: get() takes preferences from the provider and hands
 * them to newInstance, so each call builds a new repository that reads the stored setting afresh.
 */
package leakdetection

import android.content.SharedPreferences
import dagger.internal.Factory
import javax.inject.Provider

class LeakCanaryRepositoryProvider(
    private val sharedPreferences: Provider<SharedPreferences>,
) : Factory<LeakCanaryRepository> {
    override fun get(): LeakCanaryRepository = newInstance(sharedPreferences.get())

    companion object {
        @JvmStatic
        fun create(sharedPreferences: Provider<SharedPreferences>): LeakCanaryRepositoryProvider =
            LeakCanaryRepositoryProvider(sharedPreferences)

        // Also usable directly, without a provider.
        @JvmStatic
        fun newInstance(sharedPreferences: SharedPreferences): LeakCanaryRepository =
            LeakCanaryRepository(sharedPreferences)
    }
}
