package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodelsupport.ViewModelFactories

/**
 * An implementation of [ViewModelProvider.Factory] that allows to create [ViewModel] instances
 * using the runtime [KClass] of the [ViewModel].
 *
 * @param[initializers] Set the initializers of the ViewModels managed by this factory.
 */
public class ViewModelFactory(private vararg val initializers: ViewModelInitializer<*>) :
    ViewModelProvider.Factory {
    /**
     * Converts the Java Class to a KClass and spreads the initializers array, so each initializer
     * is passed as a separate argument.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: ViewModelExtras): T =
        ViewModelFactories.create(modelClass.kotlin, extras, *initializers)
}
