/*
 * Game search built on the generic `SearchView`. It supplies a hint, a `GameAdapter` in a
 * two-column grid, and a `search` call that goes to the injected `GameSearchViewModel`. After each
 * successful search, the subtitle shows the number of results. When validation hides the search,
 * the subtitle is set to a zero count. A click callback is kept in a field and forwarded to the
 * adapter.
 */
package com.jaldavex.androidcasinomodule.feature.search

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jaldavex.androidcasinomodule.R
import com.jaldavex.androidcasinomodule.domain.model.Game
import com.jaldavex.androidcasinomodule.feature.lobby.GameAdapter
import com.jaldavex.androidcasinomodule.injection.injector
import com.jaldavex.androidusermodule.android.search.SearchAdapter
import com.jaldavex.androidusermodule.android.search.SearchView

import javax.inject.Inject

import io.reactivex.Single

class GameSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SearchView<Game>(context, attrs, defStyleAttr) {

    @Inject
    lateinit var gameSearchViewModel: GameSearchViewModel

    override val hint: String
        get() = resources.getString(R.string.search_label)

    override fun getSearchAdapter(): SearchAdapter<Game> = GameAdapter()

    /**
     * Every item takes one span, so results fill two columns in order.
     */
    override fun getSearchLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(context, 2)

    var onGameClicked: ((Game) -> Unit)? = null
        set(value) {
            // The callback is forwarded only when `lazySearchAdapter` is a `GameAdapter`.
            // Otherwise it is only stored in the field.
            field = value
            (lazySearchAdapter as? GameAdapter)?.onGameClicked = value
        }

    init {
        injector().inject(this)
    }

    override fun search(query: String): Single<List<Game>> =
        gameSearchViewModel.search(query).doOnSuccess {
            // Only a successful result updates the subtitle. For example, 3 games fill
            // `search_results` with 3, and an error leaves the previous subtitle.
            subtitle = resources.getString(R.string.search_results, it.size)
        }

    override fun searchValidation(visible: Boolean) {
        super.searchValidation(visible)
        // When validation hides the search, the count is reset to 0.
        if (!visible) subtitle = resources.getString(R.string.search_results, 0)
    }

    companion object
}
