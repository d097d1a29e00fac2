/*
 * Offers an init entry point that returns Unit without using its arguments.
 */
package reg.jaldavex.sport.application

import android.app.Application

object AppInitializer {

    fun init(application: Application, useHyperFlagship: Boolean) = Unit
}
