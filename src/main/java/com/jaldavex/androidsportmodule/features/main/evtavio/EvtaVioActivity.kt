/*
 * Screen that hosts the EvtaVio fragment and a cart button. It reads the selected tab from the
 * launching intent, which newIntent writes, injects a cart view model and a navigator, and adds
 * the fragment only on first creation. While resumed, it subscribes to the cart state stream and
 * binds each state into the button. The BottomView and ToolbarOwner callbacks only show, hide or
 * fade the toolbar, progress bar and cart button, and some of them do nothing.
 */
package com.jaldavex.androidsportmodule.features.main.evtavio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.app.common.extensions.addFragment
import com.app.common.extensions.hide
import com.app.common.extensions.show
import com.app.sport.R
import com.app.sport.navigation.Navigator
import com.jaldavex.androidsportmodule.core.JaldavexSportActivity
import com.jaldavex.androidsportmodule.core.BottomView
import com.jaldavex.androidsportmodule.core.cart.CartViewModel
import com.jaldavex.androidsportmodule.core.ui.widget.cart.CartState
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner
import com.trello.rxlifecycle3.RxLifecycle
import com.trello.rxlifecycle3.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_evtavio.*

class EvtaVioActivity : JaldavexSportActivity(), BottomView, ToolbarOwner {

    // Defaults to tab 1 when the intent carries no extra; it is lazy, so the intent is read on
    // first use in onCreate.
    private val selectedEvtaVioTab by lazy {
        intent.getIntExtra("SelectedEvtaVioTab", 1)
    }

    @Inject
    lateinit var evtaVioCartViewModel: CartViewModel

    override fun getCartViewModel(): CartViewModel = evtaVioCartViewModel

    @Inject
    lateinit var navigator: Navigator

    override fun injectDependencies() {
        sportInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_evtavio)

        val evtaVioFragment = EvtaVioFragment.newInstance(selectedEvtaVioTab)

        updateCartButton()
        cart_button.setOnClickListener {
            navigator.navigateToCart(this)
            overridePendingTransition(0, 0)
        }

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(R.id.fragment_content, evtaVioFragment, "EvtaVioFragment")
        }
    }

    override fun showToolbar() {
        toolbar.show()
    }

    override fun hideToolbar() {
        toolbar.hide()
    }

    override fun getJaldavexToolbar(): JaldavexToolbar = toolbar as JaldavexToolbar

    override fun setCartButtonAlpha(alpha: Float) {
        cart_button.alpha = alpha
    }

    override fun hideCartBadge() {
        cart_button.hide()
    }

    override fun updateCartButton() {
        cart_button.show()
    }

    override fun onCartShown() {

    }

    override fun onCartHidden() {

    }

    override fun onLoadingStarted() {

    }

    override fun onLoadingFinished() {

    }

    override fun showProgressBar() {
        progressBar.show()
    }

    override fun hideProgressBar() {
        progressBar.hide()
    }

    // Finishes with no exit animation, matching the zero transition used when opening the cart.
    override fun onBackPressed() {
        finish()
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        // A new subscription starts on each resume and bindUntilEvent ends it at PAUSE, so only
        // one is live at a time; states arrive on the main thread because bindCart updates views.
        getCartViewModel().observeCartState()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycle.bindUntilEvent<CartState, ActivityEvent>(lifecycle(), ActivityEvent.PAUSE))
            .subscribe { cartState -> cart_button.bindCart(cartState) }
    }

    companion object IntentFactory
    {
        fun newIntent(context: Context, selectedTab: Int): Intent
        {
            return Intent(context, EvtaVioActivity::class.java).apply {
                // Same key as the one read by selectedEvtaVioTab.
                putExtra("SelectedEvtaVioTab", selectedTab)
            }
        }
    }
}
