package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass
import viewmodelsupport.ViewModelFactories
import viewmodelsupport.describe

/**
 * A Builder class for [ViewModelProvider.Factory] instances that allows to create [ViewModel] instance
 * using the runtime [KClass] of the [ViewModel].
 */
public class ViewModelFactoryBuilder {
    /**
     * Keyed by class, so each ViewModel type has at most one initializer. The map keeps insertion
     * order, which build passes on.
     */
    private val initializers = mutableMapOf<KClass<*>, ViewModelInitializer<*>>()

    /**
     * Adds a mapping from [clazz] to the [initializer] for when [ViewModel]s of type [clazz] should be created.
     */
    public fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: (extras: ViewModelExtras) -> T
    ) {
        // A second registration for the same class throws IllegalArgumentException rather than
        // silently replacing the first initializer.
        require(!initializers.containsKey(clazz)) {
            "A `initializer` with the same `clazz` has already been added: " +
                    "${clazz.describe()}."
        }
        initializers[clazz] = ViewModelInitializer(clazz, initializer)
    }

    /**
     * Builds a [ViewModelProvider.Factory] through [ViewModelFactories.fromInitializers].
     */
    public fun build(): ViewModelProvider.Factory = ViewModelFactories.fromInitializers(initializers.values)
}
