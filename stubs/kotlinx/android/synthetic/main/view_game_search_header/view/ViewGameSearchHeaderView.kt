/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/view_game_search_header.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.view_game_search_header.view

import android.view.View
import reg.jaldavex.sport.R

val View.lobbySearch: View
    get() = findViewById<View>(R.id.lobbySearch)!!
