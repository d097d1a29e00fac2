package app.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

internal fun <T : ViewModel> createViewModel(
    viewModelStoreOwner: ViewModelStoreOwner,
    modelClass: KClass<T>,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras
): T {
    // An explicit factory wins. Otherwise the owner's default factory is used, and only an owner
    // without one takes the plain create(owner) path.
    val provider = if (factory != null) ViewModelProvider.create(
        store = viewModelStoreOwner.viewModelStore,
        factory = factory,
        extras = extras
    )
    else if (viewModelStoreOwner is HasDefaultViewModelProviderFactory)
        ViewModelProvider.create(
            store = viewModelStoreOwner.viewModelStore,
            factory = viewModelStoreOwner.defaultViewModelProviderFactory,
            extras = extras
        )
    else ViewModelProvider.create(viewModelStoreOwner)
    // A non-null key lets several instances of one class share a store. Without it, the provider's
    // default key for the class applies.
    return if (key != null) provider[key, modelClass] else provider[modelClass]
}

/**
 * Returns an existing [ViewModel] or creates a new one.
 *
 * @param modelClass The class of the ViewModel to retrieve or create.
 * @param viewModelStoreOwner The [ViewModelStoreOwner] whose
 * [ViewModelStore]
 * will be used to store or retrieve the [ViewModel].
 *
 * This will default to [ViewModelStoreProvider.current].
 * @param key Key used to get/create a
 * [ViewModel][androidx.lifecycle.ViewModel] from the ViewModelStore.
 * @param factory The [ViewModelProvider.Factory] used to instantiate a new instance
 * of the ViewModel.
 * @param extras The [CreationExtras] used to pass into the factory when a new ViewModel is created.
 *
 * @return A [ViewModel] that is an instance of the given [modelClass].
 */
@Composable
internal fun <VM : ViewModel> viewModel(
    modelClass: KClass<VM>,
    viewModelStoreOwner: ViewModelStoreOwner = ViewModelStoreProvider.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner.defaultViewModelCreationExtras
    else CreationExtras.Empty
): VM {
    // The owner defaults to ViewModelStoreProvider.current and fails via error when that is null.
    // Extras come from the owner's defaults only when it has them.
    return getViewModel(
        viewModelStoreOwner,
        modelClass,
        key,
        factory,
        extras
    )
}
