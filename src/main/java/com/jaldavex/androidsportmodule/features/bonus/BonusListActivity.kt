/*
 * Lists bonuses in a vertical RecyclerView, lets the user pick one and validates that choice
 * through BonusListViewModel before opening the bonus screen. The adapter is built lazily from the
 * view model's inflater and its stored selection, and picking any bonus enables the validate
 * button. Validation runs as an Rx stream observed on the main thread and bound to the activity
 * lifecycle; success navigates and failure logs and shows a server-error toast. A successful
 * result for request code 36 tells the view model a bonus was added and closes the list.
 */
package com.jaldavex.androidsportmodule.features.bonus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaldavex.androidsportmodule.LayoutIds
import com.jaldavex.androidsportmodule.StringIds
import com.jaldavex.androidsportmodule.ViewIds
import com.jaldavex.androidsportmodule.core.JaldavexSportActivity
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner
import com.jaldavex.androidsportmodule.di.ComponentInjector
import com.jaldavex.sdk.logging.ExceptionLogger
import com.jaldavex.sdk.widget.RoundedButton
import com.jaldavex.user.domain.bonus.Bonus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import javax.inject.Inject

class BonusListActivity : JaldavexSportActivity(), BonusAdapter.OnBonusClickListener,
        ToolbarOwner {
    companion object {
        fun createIntent(context: Context): Intent = Intent(context, BonusListActivity::class.java)
    }

    /**
     * The adapter is attached before the button is wired, so the button's click handler always
     * finds the adapter on the RecyclerView.
     */
    private fun setupViews() {
        setupAdapter(bonusAdapter)
        setupValidateButton()
    }

    private fun setupValidateButton() {
        requireViewById<RoundedButton>(ViewIds.buttonValidate)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // The button shows a loader for the whole request, and both the success
                        // and the error consumer hide it again.
                        requireViewById<RoundedButton>(ViewIds.buttonValidate).showLoading()

                        // The selection is read from the adapter at click time, so it reflects the
                        // last row the user picked.
                        viewModel.validate(bonusAdapter
                                .selectedBonus)
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(bindToLifecycle<Boolean>())
                                .subscribe(object : Consumer<Boolean> {
                                    override fun accept(boolean: Boolean) {
                                        requireViewById<RoundedButton>(ViewIds.buttonValidate)
                                                .hideLoading()
                                        // The Boolean result is not checked; any successful
                                        // emission navigates to the selected bonus.
                                        mNavigator.navigateToBonus(
                                                this@BonusListActivity,
                                                bonusAdapter
                                                        .selectedBonus)
                                    }
                                }, object : Consumer<Throwable> {
                                    override fun accept(throwable: Throwable) {
                                        requireViewById<RoundedButton>(ViewIds.buttonValidate)
                                                .hideLoading()
                                        exceptionLogger.logException(throwable.cause)
                                        Toast.makeText(
                                                this@BonusListActivity,
                                                StringIds.banner_servererror,
                                                Toast.LENGTH_LONG).show()
                                    }
                                })
                    }
                })
    }

    @Inject
    internal lateinit var viewModel: BonusListViewModel
    @Inject
    internal lateinit var exceptionLogger: ExceptionLogger

    /**
     * The toolbar is looked up by id on each access rather than cached.
     */
    override val jaldavexToolbar: JaldavexToolbar
        get() = findViewById(ViewIds.toolbar)

    /**
     * Creating the adapter reads viewModel, so it must not be touched before injectDependencies
     * has filled that field; the first use is in onCreate through setupViews.
     */
    private val bonusAdapter: BonusAdapter by lazy {
        BonusAdapter(viewModel.getInflater()).apply {
            setListener(this@BonusListActivity)
            setSelectedBonus(viewModel.selectedBonus)
        }
    }

    override fun injectDependencies() {
        ComponentInjector.from(this).inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 36 with RESULT_OK is handled; any other code or result leaves the
            // activity open.
            when (requestCode) {
                36, 36 -> {
                    viewModel.onBonusAdded()
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.bonus_list_activity)

        setupViews()
    }

    override fun onDestroy() {
        // Detaching the adapter before super.onDestroy drops the RecyclerView's reference to the
        // adapter, which holds this activity as its listener.
        requireViewById<RecyclerView>(ViewIds.recyclerView).adapter = null
        super.onDestroy()
    }

    override fun onConditionsClick(bonus: Bonus) {
        mNavigator.navigateToBonusConditions(this, bonus)
    }

    override fun onBonusClick(bonus: Bonus) {
        // The bonus argument is not used here; validation later reads the selection from the
        // adapter.
        requireViewById<RoundedButton>(ViewIds.buttonValidate).isEnabled = true
    }

    private fun setupAdapter(bonusAdapter: BonusAdapter) {
        findViewById<RecyclerView>(ViewIds.recyclerView)
                .apply {
                    // A vertical, non-reversed layout so bonuses appear top to bottom in adapter
                    // order.
                    layoutManager = LinearLayoutManager(this@BonusListActivity,
                            LinearLayoutManager.VERTICAL, false)
                    adapter = bonusAdapter
                }
    }
}
