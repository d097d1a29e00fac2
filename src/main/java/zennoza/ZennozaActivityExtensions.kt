package zennoza

import android.app.Activity

fun Activity.getZennozaInjector(): ZennozaScreen {
    // Throws ClassCastException if the application does not implement ScreenProvider.
    return (application as ScreenProvider).getScreen()
}
