/*
 * A Dagger-style Factory that creates a new ZennozaConditionsViewStateMapper on every get(),
 * fetching the DateFormatter from its Provider each time. create wraps a Provider, while
 * newInstance builds directly from a DateFormatter.
 */
package zennoza.conditions

import app.format.DateFormatter
import dagger.internal.Factory
import javax.inject.Provider

class ZennozaConditionsViewStateMapperProvider(
    private val dateFormatter: Provider<DateFormatter>,
) : Factory<ZennozaConditionsViewStateMapper> {

    override fun get(): ZennozaConditionsViewStateMapper = newInstance(dateFormatter.get())

    companion object {
        @JvmStatic
        fun create(dateFormatter: Provider<DateFormatter>): ZennozaConditionsViewStateMapperProvider =
            ZennozaConditionsViewStateMapperProvider(dateFormatter)

        fun newInstance(dateFormatter: DateFormatter): ZennozaConditionsViewStateMapper =
            ZennozaConditionsViewStateMapper(dateFormatter)
    }
}
