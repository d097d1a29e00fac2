package app.location

import android.content.Context
import mo0.c_2
import vq0.a_2

class TownValidatorProvider(
    private val appContext: a_2<Context>
) : c_2<TownValidator> {

    /**
     * Each call builds a new TownValidator around the current result of appContext.get().
     */
    override fun get(): TownValidator {
        return createValidator(appContext.get())
    }

    companion object {

        /**
         * JvmStatic lets Java callers call create on the class itself.
         */
        @JvmStatic
        fun create(appContext: a_2<Context>): TownValidatorProvider {
            return TownValidatorProvider(appContext)
        }

        fun createValidator(appContext: Context): TownValidator {
            return TownValidator(appContext)
        }
    }
}
