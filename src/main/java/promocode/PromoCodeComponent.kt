package promocode

/**
 * The promo code part of the app's Dagger graph; the app component implements it.
 */
interface PromoCodeComponent {
    fun inject(activity: com.jaldavex.feature.promocode.ui.PromoCodeActivity)
}
