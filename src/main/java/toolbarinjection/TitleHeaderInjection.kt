package toolbarinjection

import android.view.View
import com.jaldavex.toolbar.TitleHeader
import toolbar.ToolbarComponentProvider

/** Injects a [TitleHeader]'s members; the app's toolbar component implements it. */
interface TitleHeaderInjector {
    fun inject(header: TitleHeader)
}

/** The app's toolbar component, seen as the injector of title headers. */
fun toolbarInjector(header: TitleHeader): TitleHeaderInjector = header.toolbarComponent() as TitleHeaderInjector

internal fun View.toolbarComponent(): Any =
    (context.applicationContext as ToolbarComponentProvider).toolbarComponent()
