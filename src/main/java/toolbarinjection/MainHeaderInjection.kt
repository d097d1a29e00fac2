package toolbarinjection

import com.jaldavex.toolbar.MainHeaderContainer

/** Injects a [MainHeaderContainer]'s members; the app's toolbar component implements it. */
interface MainHeaderInjector {
    fun inject(container: MainHeaderContainer)
}

/** The app's toolbar component, seen as the injector of main headers. */
fun toolbarInjector(container: MainHeaderContainer): MainHeaderInjector = container.toolbarComponent() as MainHeaderInjector
