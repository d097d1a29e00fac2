package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

internal abstract class ViewModelCreator {
    companion object {
        /**
         * Creates a new instance of the given [ViewModel] [modelClass].
         *
         * @param [modelClass] a `Class` whose instance is requested
         *
         * @param [extras] an additional information for [factory] to create [ViewModel]
         */
        fun <T : ViewModel> createViewModel(factory: ViewModelProvider.Factory, modelClass: KClass<T>, extras: ViewModelExtras): T =
            try {
                // Tries the KClass overload first. An AbstractMethodError means the factory does
                // not implement that overload, so the Class overloads are tried in turn.
                factory.create(modelClass, extras)
            } catch (e: AbstractMethodError) {
                // We catch the error and retry with the `Class` version taking extras.
                try {
                    // If this also fails, the last fallback takes no extras, so VIEW_MODEL_KEY is
                    // not passed to the factory.
                    factory.create(modelClass.java, extras)
                } catch (e: AbstractMethodError) {
                    // Fall back to the `Class`-only version.
                    factory.create(modelClass.java)
                }
            }
    }
}
