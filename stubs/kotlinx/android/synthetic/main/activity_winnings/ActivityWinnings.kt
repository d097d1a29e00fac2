/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/activity_winnings.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.activity_winnings

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import reg.jaldavex.sport.R

val Activity.winnings_list: RecyclerView
    get() = findViewById<RecyclerView>(R.id.winnings_list)!!

val Activity.winnings_toolbar: View
    get() = findViewById<View>(R.id.winnings_toolbar)!!
