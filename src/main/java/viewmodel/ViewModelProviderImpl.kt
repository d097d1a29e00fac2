/*
 * Returns a ViewModel from a ViewModelStore by key. A stored instance of the requested class is
 * reused. Otherwise a new one is built through ViewModelCreator with extras that carry the key,
 * then stored under that key, replacing whatever was there.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass
import viewmodelsupport.ViewModelFactories

internal class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: ViewModelExtras
) {
    fun <T : ViewModel> getViewModel(
        modelClass: KClass<T>,
        key: String = ViewModelFactories.defaultKey(modelClass)
    ): T {
        val viewModel = store[key]
        // isInstance is false for null and for an instance of another class, so both cases lead to
        // creation.
        if (modelClass.isInstance(viewModel)) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                // Lets a factory that implements OnRequeryFactory act on each reused instance.
                factory.onRequery(viewModel!!)
            }
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        } else {
            // The key under which the ViewModel is stored is passed to the factory through the extras.
            val viewModelExtras = MutableViewModelExtras(extras).apply {
                set(ViewModelFactories.VIEW_MODEL_KEY, key)
            }
            // ViewModelCreator tries the KClass form, then the Class form with extras, then the
            // Class-only form.
            val newViewModel: T = ViewModelCreator.createViewModel(factory, modelClass, viewModelExtras)
            store.put(key, newViewModel)
            return newViewModel
        }
    }
}
