/*
 * A search screen where the user types a town name, sees matching towns in a list and picks one to
 * return to the caller. onCreate inflates the layout, binds and injects, then sets the hint from
 * the launch intent, wires the Rx streams to the view model and attaches the adapter. One stream
 * toggles the loading view by whether the input meets the view model's minimum. Another feeds text
 * changes into the town search and fills the adapter, and both refresh the empty view from the
 * adapter's item count. Picking a row ends the activity with RESULT_OK and the town under the
 * "town" extra.
 */
package com.jaldavex.androidsportmodule.features.register.town

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import com.jaldavex.androidsportmodule.core.JaldavexSportActivity
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.sportsbook.core.R
import com.sportsbook.core.injection.ComponentInjector
import com.sportsbook.platform.extensions.getDrawableCompat
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_town_search.*
import javax.inject.Inject

class TownSearchActivity : JaldavexSportActivity(), ToolbarOwner {

    override fun getJaldavexToolbar(): JaldavexToolbar =
        findViewById<View>(R.id.toolbar) as JaldavexToolbar

    @Inject lateinit var viewModel: TownSearchViewModel

    /**
     * Created on first use; its click callback packs the chosen town into a result intent under
     * "town", sets RESULT_OK and finishes, so the caller receives it through its activity result.
     */
    private val townAdapter: TownAdapter by lazy {
        TownAdapter(this) { town ->
            // Return town
            val returnIntent = Intent()
            returnIntent.putExtra("town", town)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    override fun injectDependencies() {
        ComponentInjector.from(this).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_town_search)
        ButterKnife.bind(this)
        // Injection must happen before bindSearchInput, which reads the lateinit viewModel;
        // reading it earlier throws.
        injectDependencies()

        applyHintFromIntent()
        bindSearchInput()
        setupRecycler()
    }

    private fun bindSearchInput() {
        val input = RxTextView.textChanges(townSearchEditText)

        // On each change of the minimum-input state the adapter gets the current text as its
        // query; when inactive the list is emptied so earlier results do not stay visible.
        viewModel.hasMinimumInput()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe { isActive ->
                    townAdapter.setSearchQuery(townSearchEditText.text.toString())
                    if (isActive) {
                        townSearchLoadingView.visibility = View.VISIBLE
                    } else {
                        townSearchLoadingView.visibility = View.GONE
                        townAdapter.setTowns(null)
                    }
                    refreshEmptyView(isActive)
                }

        viewModel.searchTowns(input)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    townSearchLoadingView.visibility = View.GONE
                    refreshEmptyView(true)
                }
                .retryWhen { errors -> errors.flatMap { input.skipInitialValue().take(1) } }
                .compose(bindToLifecycle())
                .subscribe( { towns ->
                    townSearchLoadingView.visibility = View.GONE

                    townAdapter.setTowns(towns.toMutableList())
                    refreshEmptyView(true)
                }, { e ->
                    townSearchLoadingView.visibility = View.GONE
                })

        // Setting null text triggers a text change, which reaches the search stream through the
        // input observable.
        RxView.clicks(townSearchClearButton)
                .compose(bindToLifecycle())
                .subscribe { townSearchEditText.setText(null) }
    }

    private fun refreshEmptyView(isActive: Boolean) {
        // An empty adapter hides the list and shows a message and color that the adapter picks
        // from isActive; otherwise the list is shown and the message hidden.
        if (townAdapter.itemCount == 0) {
            townSearchRecyclerView.visibility = View.GONE

            townSearchEmptyView.visibility = View.VISIBLE
            townSearchEmptyView.text = townAdapter.getEmptyText(isActive)
            townSearchEmptyView.setTextColor(townAdapter.getEmptyTextColor(isActive))
        } else {
            townSearchRecyclerView.visibility = View.VISIBLE
            townSearchEmptyView.visibility = View.GONE
        }
    }

    private fun applyHintFromIntent() {
        var hint = 0
        if (intent.hasExtra("viewType")) {
            // A viewType of 26 gives the town hint; any other value gives the birth-town hint.
            hint = if (intent.getIntExtra("viewType", 0) == 26) {
                R.string.registration_form_town
            } else {
                R.string.registration_form_birthtown
            }
        }

        townSearchInputLayout.hint = getString(hint)
    }

    private fun setupRecycler() {
        val linearLayoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(this, linearLayoutManager.orientation)
        val divider = getDrawableCompat(R.drawable.divider_town)
        val margin = resources.getDimensionPixelSize(R.dimen.townSearchHorizontalSpacing)
        // Insets the divider by the same margin on left and right, so each line stops short of
        // both edges.
        dividerItemDecoration.setDrawable(InsetDrawable(divider, margin, 0, margin, 0))

        townSearchRecyclerView.apply {
            layoutManager = linearLayoutManager
            this.addItemDecoration(dividerItemDecoration)
            adapter = townAdapter
        }
    }

    companion object {

        /**
         * Stores requestType under "viewType", the extra that applyHintFromIntent compares against
         * 26.
         */
        fun createIntent(context: Context, requestType: Int): Intent {
            return Intent(context, TownSearchActivity::class.java).apply {
                putExtra("viewType", requestType)
            }
        }
    }

}
