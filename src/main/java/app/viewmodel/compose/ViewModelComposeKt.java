/*
 * Static entry points that forward view model requests to ViewModelKt. The first takes a composer
 * and change flags for use from composable code. The second creates a view model from a store
 * owner, class, key, factory and extras without any composer.
 */
package app.viewmodel.compose;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.reflect.KClass;

import viewmodel.ViewModelExtras;

public abstract class ViewModelComposeKt {
    /**
     * Takes the class first, while the non-composable overload takes the owner first.
     */
    public static final ViewModel viewModel(KClass kClass, ViewModelStoreOwner viewModelStoreOwner, String key, ViewModelProvider.Factory factory, ViewModelExtras viewModelExtras, Composer composer, int changed, int defaults) {
        return ViewModelKt.viewModel(kClass, viewModelStoreOwner, key, factory, viewModelExtras, composer, changed, defaults);
    }

    public static final ViewModel viewModel(ViewModelStoreOwner viewModelStoreOwner, KClass kClass, String key, ViewModelProvider.Factory factory, ViewModelExtras viewModelExtras) {
        return ViewModelKt.createViewModel(viewModelStoreOwner, kClass, key, factory, viewModelExtras);
    }
}
