/*
 * Dagger factory for MatchMapper. Create wraps the DateFormatter provider, and each get call
 * resolves that provider and passes the formatter to createActivityData, which builds a new
 * mapper.
 */
package app.match.dto

import dagger.internal.Factory
import app.format.DateFormatter
import javax.inject.Provider

public class ActivityDataProvider (
        private val dateFormatter: Provider<DateFormatter>
) : Factory<MatchMapper>{


    companion object {

        @JvmStatic
        fun create(
                dateFormatter: Provider<DateFormatter>
        ): ActivityDataProvider {

            return ActivityDataProvider(dateFormatter)
        }

        fun createActivityData(
                dateFormatter: DateFormatter
        ): MatchMapper {

            return MatchMapper(dateFormatter)
        }

    }

    /**
     * The provider is read on every call, so an unscoped provider gives each mapper its own
     * formatter.
     */
    override fun get(): MatchMapper {

        return createActivityData(
                dateFormatter.get()
        )
    }
}
