package app.location

import android.content.Context
import mo0.c_2
import vq0.a_2

class LineValidatorProvider(
    private val appContext: a_2<Context>
) : c_2<LineValidator> {

    /**
     * Each call builds a new LineValidator around the current result of appContext.get().
     */
    override fun get(): LineValidator {
        return createValidator(appContext.get())
    }

    companion object {

        /**
         * JvmStatic lets Java callers call create on the class itself.
         */
        @JvmStatic
        fun create(appContext: a_2<Context>): LineValidatorProvider {
            return LineValidatorProvider(appContext)
        }

        fun createValidator(appContext: Context): LineValidator {
            return LineValidator(appContext)
        }
    }
}
