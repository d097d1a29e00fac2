package galsavex.ui.banner

import android.app.Activity
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaActivity

/** The Zenvaza part of the app's Dagger graph; the app component implements it. */
interface ZenvazaComponent {
    fun inject(activity: ZenvazaActivity)
}

/** Implemented by the Application, which hands out its app component. */
interface ZenvazaComponentProvider {
    fun zenvazaComponent(): ZenvazaComponent
}

/** The injector of the Zenvaza screens, from the Application that hosts [activity]. */
fun zenvazaComponent(activity: Activity): ZenvazaComponent =
    (activity.application as ZenvazaComponentProvider).zenvazaComponent()
