package com.jaldavex.androidsportmodule.core.ui.widget.cart

/** What the cart button shows of the bet slip: how many selections it holds and their amount. */
data class CartState(val count: Int, val amount: Double)

/** The cart button's name for [CartState]. */
typealias Cart = CartState
