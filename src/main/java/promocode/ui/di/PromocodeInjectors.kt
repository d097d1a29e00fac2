package promocode.ui.di

import android.app.Activity

/**
 * The cast throws ClassCastException unless the Application class implements
 * PromocodeInjectorProvider.
 */
fun Activity.promocodeComponent(): PromocodeComponent {
    return (application as PromocodeInjectorProvider).promocodeComponent()
}
