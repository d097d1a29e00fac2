package com.jaldavex.androidsportmodule.core.ui.widget.cart

import javax.inject.Inject

/** How the cart button draws a [CartState]. */
class CartViewModel @Inject constructor() {

    fun hasItems(cart: CartState): Boolean = cart.count > 0

    /** With an amount to show, the button widens to it in place of the cart icon. */
    fun isExpanded(cart: CartState): Boolean = cart.amount > 0.0
}
