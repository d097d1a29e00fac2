package promocode.ui.di

import android.app.Activity
import promocode.PromoCodeComponent
import promocode.PromoCodeComponentProvider

/**
 * The cast throws ClassCastException unless the Application class implements
 * PromoCodeComponentProvider.
 */
fun Activity.promocodeComponent(): PromoCodeComponent {
    return (application as PromoCodeComponentProvider).promoCodeComponent()
}
