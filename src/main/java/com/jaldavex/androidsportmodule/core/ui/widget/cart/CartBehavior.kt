/*
 * Keeps the cart button clear of a Snackbar shown in the same CoordinatorLayout.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.cart

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import kotlin.math.min

class CartBehavior(context: Context?, attrs: AttributeSet?) : CoordinatorLayout.Behavior<CartButton>(context, attrs) {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: CartButton, dependency: View): Boolean {
        return dependency is Snackbar.SnackbarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: CartButton, dependency: View): Boolean {
        // Shifts the button up by how much of the snackbar is on screen: height 144 at
        // translationY 0 gives -144, and at translationY 144 gives 0; min never lets the button
        // move down.
        child.translationY = min(0f, dependency.translationY - dependency.height)
        return super.onDependentViewChanged(parent, child, dependency)
    }
}
