package zennoza

import android.app.Activity

fun Activity.getZennozaInjector(): ZennozaScreen {
    // Throws ClassCastException if the application does not implement ZennozaInjectorProvider.
    return (application as ZennozaInjectorProvider).getScreen()
}
