/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/activity_town_search.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.activity_town_search

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import reg.jaldavex.sport.R

val Activity.townSearchClearButton: View
    get() = findViewById<View>(R.id.townSearchClearButton)!!

val Activity.townSearchEditText: TextInputEditText
    get() = findViewById<TextInputEditText>(R.id.townSearchEditText)!!

val Activity.townSearchEmptyView: TextView
    get() = findViewById<TextView>(R.id.townSearchEmptyView)!!

val Activity.townSearchInputLayout: TextInputLayout
    get() = findViewById<TextInputLayout>(R.id.townSearchInputLayout)!!

val Activity.townSearchLoadingView: View
    get() = findViewById<View>(R.id.townSearchLoadingView)!!

val Activity.townSearchRecyclerView: RecyclerView
    get() = findViewById<RecyclerView>(R.id.townSearchRecyclerView)!!
