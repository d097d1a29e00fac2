/*
 * Gives screens lazily built view models: each delegate wraps provideViewModel in a Lazy, and
 * createdOnCreate forces it at the owner's ON_CREATE. provideViewModel picks a Scope (the fragment
 * or its activity) that supplies the store, the saved-state registry, the default arguments and
 * the lifecycle. It then builds a SavedStateViewModelFactory around the caller's create lambda,
 * asks a ViewModelProvider for the class and binds the instance to the scope's lifecycle. The
 * composable and View helpers at the end only look up a view model the activity already stores,
 * through a factory that refuses to create one.
 */
package com.jaldavex.architecture.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.jaldavex.architecture.LifecycleBoundViewModel

/*
 * Property delegates that build a screen's view model through its injected factory, with a
 * SavedStateHandle seeded from the activity's intent extras (or the fragment's arguments). A view
 * model that observes a lifecycle (LifecycleBoundViewModel, LifecycleHookViewModel) is registered on
 * the lifecycle of the screen that owns it. Inside a fragment, a LifecycleBoundViewModel (and the view model of
 * lifecycleBoundViewModels) belongs to the activity, so the fragments of one activity share it; any other view model belongs to the
 * fragment. The view model is created at the owner's ON_CREATE, after onCreate has injected the
 * factories, even when nothing reads the property.
 */

/** The factory of a saved-state view model of type [VM], built by [create]. */
class SavedStateViewModelFactory<VM : ViewModel>(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    val viewModelClass: Class<VM>,
    private val create: (SavedStateHandle) -> VM,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * The lambda's instance is cast to the class asked for, so asking this factory for any class
     * the instance does not belong to throws ClassCastException.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        modelClass.cast(create(handle))!!
}

/**
 * Where a view model is stored, which registry and default arguments seed its handle, and which
 * lifecycle it observes; all four always come from one screen.
 */
private class Scope(
    val storeOwner: ViewModelStoreOwner,
    val registryOwner: SavedStateRegistryOwner,
    val defaultArgs: Bundle?,
    val lifecycle: Lifecycle,
)

/**
 * A fragment with activityBound takes all four from its host activity, otherwise from itself; an
 * activity ignores the flag. Any other LifecycleOwner throws IllegalArgumentException.
 */
private fun scopeOf(owner: LifecycleOwner, activityBound: Boolean): Scope =
    when (owner) {
        is Fragment ->
            if (activityBound) {
                val activity = owner.requireActivity()
                // Extras are null when the intent carries none, and the handle then starts empty.
                Scope(activity, activity, activity.intent?.extras, activity.lifecycle)
            } else {
                Scope(owner, owner, owner.arguments, owner.lifecycle)
            }
        is ComponentActivity -> Scope(owner, owner, owner.intent?.extras, owner.lifecycle)
        else -> throw IllegalArgumentException("${owner.javaClass.simpleName} can't own a view model")
    }

/**
 * Only view models that implement LifecycleObserver are registered; others come back unchanged.
 */
private fun <VM : ViewModel> VM.boundTo(lifecycle: Lifecycle): VM {
    // A lifecycle already past INITIALIZED replays the events it has passed to a new observer, so
    // a view model bound late still gets onCreate; adding the same observer twice to one lifecycle
    // is ignored.
    if (this is LifecycleObserver) lifecycle.addObserver(this)
    return this
}

@PublishedApi
internal fun <VM : ViewModel> provideViewModel(
    owner: LifecycleOwner,
    viewModelClass: Class<VM>,
    create: (SavedStateHandle) -> VM,
    boundToActivity: Boolean = false,
): VM {
    // Example: a fragment asking for a LifecycleBoundViewModel subclass, or calling
    // lifecycleBoundViewModels, gets true; an activity owner always gets false.
    val activityBound =
        owner is Fragment && (boundToActivity || LifecycleBoundViewModel::class.java.isAssignableFrom(viewModelClass))
    val scope = scopeOf(owner, activityBound)
    // For an activity-bound view model the handle is seeded from the activity's intent extras, not
    // from the fragment's arguments.
    val factory = SavedStateViewModelFactory(scope.registryOwner, scope.defaultArgs, viewModelClass, create)
    // The provider hands back the instance already stored for this class, so create runs once.
    return ViewModelProvider(scope.storeOwner, factory)[viewModelClass].boundTo(scope.lifecycle)
}

/** Resolves [lazy] at the owner's ON_CREATE. */
@PublishedApi
internal fun <T> LifecycleOwner.createdOnCreate(lazy: Lazy<T>): Lazy<T> {
    // If the owner is already past ON_CREATE when this is added, the lifecycle replays ON_CREATE
    // to it, so the value is still resolved.
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_CREATE) {
                // Removed before the value is read, so it fires once, and a create that throws
                // leaves no observer behind.
                source.lifecycle.removeObserver(this)
                lazy.value
            }
        }
    })
    // The same Lazy goes back, so a read before ON_CREATE creates the view model early and the
    // ON_CREATE read reuses it.
    return lazy
}

@PublishedApi
internal fun <VM : ViewModel> LifecycleOwner.boundViewModelLazy(
    viewModelClass: Class<VM>,
    eager: Boolean = true,
    boundToActivity: Boolean = false,
    create: (SavedStateHandle) -> VM,
): Lazy<VM> {
    val owner = this
    // NONE takes no lock, so the delegate is meant to be read on the main thread, where the
    // ON_CREATE observer also reads it.
    val lazy = lazy(LazyThreadSafetyMode.NONE) { provideViewModel(owner, viewModelClass, create, boundToActivity) }
    // With eager false no observer is added and create runs at the first read, which must come
    // after the owner's factories exist.
    return if (eager) createdOnCreate(lazy) else lazy
}

/**
 * This and the delegates below that take only a create lambda build the same eager Lazy; which
 * screen holds the view model is decided by its type.
 */
inline fun <reified VM : ViewModel> LifecycleOwner.viewModel(noinline create: (SavedStateHandle) -> VM): Lazy<VM> =
    boundViewModelLazy(VM::class.java, create = create)

inline fun <reified VM : ViewModel> LifecycleOwner.viewModels(noinline create: (SavedStateHandle) -> VM): Lazy<VM> =
    boundViewModelLazy(VM::class.java, create = create)

inline fun <reified VM : ViewModel> LifecycleOwner.savedStateViewModel(
    noinline create: (SavedStateHandle) -> VM,
): Lazy<VM> = boundViewModelLazy(VM::class.java, create = create)

inline fun <reified VM : ViewModel> LifecycleOwner.lazyViewModel(noinline create: (SavedStateHandle) -> VM): Lazy<VM> =
    boundViewModelLazy(VM::class.java, create = create)

inline fun <reified VM : ViewModel> LifecycleOwner.viewModelBy(noinline create: (SavedStateHandle) -> VM): Lazy<VM> =
    boundViewModelLazy(VM::class.java, create = create)

inline fun <reified VM : ViewModel> LifecycleOwner.viewModelByFactoryCreate(
    noinline create: (SavedStateHandle) -> VM,
): Lazy<VM> = boundViewModelLazy(VM::class.java, create = create)

inline fun <reified VM : ViewModel> LifecycleOwner.viewModelProvider(
    noinline create: (SavedStateHandle) -> VM,
): Lazy<VM> = boundViewModelLazy(VM::class.java, create = create)

inline fun <reified VM : ViewModel> LifecycleOwner.viewModelStateLazy(
    noinline create: (SavedStateHandle) -> VM,
): Lazy<VM> = boundViewModelLazy(VM::class.java, create = create)

/** With [eager] false the view model is only created when the property is first read. */
inline fun <reified VM : ViewModel> LifecycleOwner.viewModelStatefulLazy(
    eager: Boolean,
    noinline create: (SavedStateHandle) -> VM,
): Lazy<VM> = boundViewModelLazy(VM::class.java, eager, create = create)

inline fun <reified VM : ViewModel> LifecycleOwner.viewModelWithAssisted(
    noinline create: (SavedStateHandle) -> VM,
): Lazy<VM> = boundViewModelLazy(VM::class.java, create = create)

inline fun <reified VM : ViewModel> LifecycleOwner.viewModelWithSavedState(
    noinline create: (SavedStateHandle) -> VM,
): Lazy<VM> = boundViewModelLazy(VM::class.java, create = create)

inline fun <reified VM : ViewModel> LifecycleOwner.viewModelWithDep(
    noinline provider: (SavedStateHandle) -> VM,
): Lazy<VM> = boundViewModelLazy(VM::class.java, create = provider)

/**
 * The class passed in, not VM's, is the provider key and decides whether a fragment's view model
 * goes to the activity.
 */
inline fun <reified VM : ViewModel> LifecycleOwner.lazyViewModelOf(
    viewModelClass: Class<VM>,
    noinline create: (SavedStateHandle) -> VM,
): Lazy<VM> = boundViewModelLazy(viewModelClass, create = create)

inline fun <reified VM : ViewModel> LifecycleOwner.assistedViewModel(
    noinline create: (SavedStateHandle) -> VM,
): Lazy<VM> = boundViewModelLazy(VM::class.java, create = create)

inline fun <reified VM : ViewModel> LifecycleOwner.assistedViewModels(
    noinline create: (SavedStateHandle) -> VM,
): Lazy<VM> = boundViewModelLazy(VM::class.java, create = create)

inline fun <reified VM : ViewModel> LifecycleOwner.assistantViewModel(
    noinline create: (SavedStateHandle) -> VM,
): Lazy<VM> = boundViewModelLazy(VM::class.java, create = create)

inline fun <reified VM : ViewModel> LifecycleOwner.rxViewModel(noinline factory: (SavedStateHandle) -> VM): Lazy<VM> =
    boundViewModelLazy(VM::class.java, create = factory)

inline fun <reified VM : ViewModel> Fragment.LifecycleBoundViewModelInFragment(
    noinline create: (SavedStateHandle) -> VM,
): Lazy<VM> = boundViewModelLazy(VM::class.java, create = create)

/**
 * The activity holds the view model only when it is a LifecycleBoundViewModel; any other type is
 * held by the fragment.
 */
inline fun <reified VM : ViewModel> Fragment.activityViewModelsDeferred(
    noinline create: (SavedStateHandle) -> VM,
): Lazy<VM> = boundViewModelLazy(VM::class.java, create = create)

inline fun <reified VM : ViewModel> Fragment.hiltLifecycleActivityViewModel(
    noinline create: (SavedStateHandle) -> VM,
): Lazy<VM> = boundViewModelLazy(VM::class.java, create = create)

inline fun <reified VM : ViewModel> Fragment.injectLifecycleViewModel(
    noinline create: (SavedStateHandle) -> VM,
): Lazy<VM> = boundViewModelLazy(VM::class.java, create = create)

/**
 * The activity stores and binds the view model whatever its type, so every fragment of that
 * activity asking for the same class shares one instance.
 */
inline fun <reified VM : ViewModel> Fragment.lifecycleBoundViewModels(
    noinline create: (SavedStateHandle) -> VM,
): Lazy<VM> = boundViewModelLazy(VM::class.java, boundToActivity = true, create = create)

inline fun <reified VM : ViewModel> Fragment.secondStageViewModels(
    noinline create: (SavedStateHandle) -> VM,
): Lazy<VM> = boundViewModelLazy(VM::class.java, create = create)

inline fun <reified VM : ViewModel> Fragment.viewModelLifecycle(noinline create: (SavedStateHandle) -> VM): Lazy<VM> =
    boundViewModelLazy(VM::class.java, create = create)

/** [savedStateFactory] gets the handle and the default arguments the handle was seeded from. */
inline fun <reified VM : ViewModel> LifecycleOwner.savedStateViewModelsUntil(
    noinline savedStateFactory: (SavedStateHandle, Bundle?) -> VM,
): Lazy<VM> {
    val owner = this
    // The handle comes from the scope as usual; the Bundle handed alongside is chosen again here.
    return boundViewModelLazy(VM::class.java) { handle ->
        val defaultArgs = when (owner) {
            is Fragment ->
                if (LifecycleBoundViewModel::class.java.isAssignableFrom(VM::class.java)) {
                    // Mirrors scopeOf's choice for a LifecycleBoundViewModel, so this Bundle is
                    // the one the handle was seeded from.
                    owner.requireActivity().intent?.extras
                } else {
                    owner.arguments
                }
            is Activity -> owner.intent?.extras
            else -> null
        }
        savedStateFactory(handle, defaultArgs)
    }
}

/** A view model got by [provide] (from a ViewModelProvider), registered on this owner's lifecycle. */
fun <VM : ViewModel> LifecycleOwner.lifecycleAware(provide: () -> VM): Lazy<VM> {
    val owner = this
    // The provider decides storage and creation; this only forces provide at ON_CREATE and binds
    // the result to this owner's lifecycle, even when the owner is a fragment.
    return createdOnCreate(lazy(LazyThreadSafetyMode.NONE) { provide().boundTo(owner.lifecycle) })
}

/**
 * A plain lookup: the result is not registered on any lifecycle.
 */
inline fun <reified VM : ViewModel> viewModelOf(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory): VM =
    ViewModelProvider(owner, factory)[VM::class.java]

/**
 * The handle is seeded from the intent extras as they are when the factory is built.
 */
inline fun <reified VM : ViewModel> ComponentActivity.createSavedStateViewModelFactory(
    noinline create: (SavedStateHandle) -> VM,
): SavedStateViewModelFactory<VM> = SavedStateViewModelFactory(this, intent?.extras, VM::class.java, create)

fun <VM : ViewModel> ComponentActivity.extraViewModels(
    factoryProducer: () -> SavedStateViewModelFactory<VM>,
): Lazy<VM> {
    val activity = this
    return createdOnCreate(
        lazy(LazyThreadSafetyMode.NONE) {
            // factoryProducer runs only when the lazy resolves, at ON_CREATE or the first read, so
            // it may use fields injected in onCreate.
            val factory = factoryProducer()
            // The factory's own viewModelClass is the provider key, so the instance is stored in
            // and bound to this activity.
            ViewModelProvider(activity, factory)[factory.viewModelClass].boundTo(activity.lifecycle)
        },
    )
}

@PublishedApi
internal fun Context.findActivity(): ComponentActivity? {
    var context: Context? = this
    // Unwraps ContextWrapper layers, such as a theme wrapper around the activity, until a
    // ComponentActivity turns up; an application context gives null.
    while (context is ContextWrapper) {
        if (context is ComponentActivity) return context
        context = context.baseContext
    }
    return null
}

/**
 * The view model that the activity of this context already holds. It is never created here: a
 * missing one throws MissingRequiredActivityViewModelException.
 */
@PublishedApi
internal fun <VM : ViewModel> Context.existingActivityViewModel(viewModelClass: Class<VM>): VM {
    // A context with no activity behind it throws IllegalStateException here, not
    // MissingRequiredActivityViewModelException.
    val activity = findActivity()
        ?: throw IllegalStateException("No activity holds ${viewModelClass.simpleName}")
    // A factory that always throws, so the lookup succeeds only for an instance already stored
    // under the class's default key, the key provideViewModel and extraViewModels also use.
    val noCreation = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            throw IllegalStateException("${modelClass.simpleName} was not created by ${activity.javaClass.simpleName}")
    }
    return try {
        ViewModelProvider(activity, noCreation)[viewModelClass]
    } catch (e: IllegalStateException) {
        // Only IllegalStateException is wrapped, with the original kept as the cause; other
        // exceptions pass through.
        throw MissingRequiredActivityViewModelException(viewModelClass, activity.javaClass, e)
    }
}

@Composable
inline fun <reified VM : ViewModel> requireActivityViewModel(): VM {
    val context = LocalContext.current
    // remember keyed on the context does the lookup once per context; a new context repeats it.
    return remember(context) { context.existingActivityViewModel(VM::class.java) }
}

@Composable
inline fun <reified VM : ViewModel> activityViewModel(): VM = requireActivityViewModel()

/** Sets [property] to the view model of its type that the view's activity holds. */
inline fun <reified VM : ViewModel> android.view.View.bindViewModel(property: kotlin.reflect.KMutableProperty0<VM?>) {
    // Runs at once, so the view's activity must already hold the view model; a missing one throws
    // rather than leaving the property null.
    property.set(context.existingActivityViewModel(VM::class.java))
}
