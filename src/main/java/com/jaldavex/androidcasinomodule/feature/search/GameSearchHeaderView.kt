/*
 * A header bar that inflates its layout, gets a `Navigator` by injection, and opens search when
 * the search entry is tapped. It also lets callers show or hide that entry.
 */
package com.jaldavex.androidcasinomodule.feature.search

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.jaldavex.androidcasinomodule.R
import com.jaldavex.androidcasinomodule.injection.injector
import com.jaldavex.androidcasinomodule.navigation.Navigator
import com.jaldavex.sdk.extension.ViewUtils

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_game_search_header.view.*

class GameSearchHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var navigator: Navigator

    init {
        LayoutInflater.from(context).inflate(R.layout.view_game_search_header, this, true)

        // `navigator` is set here, before any click can reach the listener.
        injector().inject(this)

        lobbySearch.setOnClickListener {
            // The cast requires the view to be created with an `Activity` context. Otherwise the
            // click throws `ClassCastException`.
            navigator.navigateToSearch(context as Activity)
        }
    }

    fun setLobbySearchVisible(visible: Boolean) {
        ViewUtils.setVisible(lobbySearch, visible)
    }
}
