/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/layout_searchview.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.layout_searchview.view

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import reg.jaldavex.sport.R

val View.searchClearButton: View
    get() = findViewById<View>(R.id.searchClearButton)!!

val View.searchEditText: EditText
    get() = findViewById<EditText>(R.id.searchEditText)!!

val View.searchLoadingView: View
    get() = findViewById<View>(R.id.searchLoadingView)!!

val View.searchRecyclerView: RecyclerView
    get() = findViewById<RecyclerView>(R.id.searchRecyclerView)!!
