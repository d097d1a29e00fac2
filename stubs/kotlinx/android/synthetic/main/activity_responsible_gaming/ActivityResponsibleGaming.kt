/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/activity_responsible_gaming.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.activity_responsible_gaming

import android.app.Activity
import android.view.View
import reg.jaldavex.sport.R

val Activity.responsible_gaming_account_status_item_view: View
    get() = findViewById<View>(R.id.responsible_gaming_account_status_item_view)!!

val Activity.responsible_gaming_limits_item_view: View
    get() = findViewById<View>(R.id.responsible_gaming_limits_item_view)!!

val Activity.responsible_gaming_reality_check_item_view: View
    get() = findViewById<View>(R.id.responsible_gaming_reality_check_item_view)!!

val Activity.responsible_gaming_self_exclusion_item_view: View
    get() = findViewById<View>(R.id.responsible_gaming_self_exclusion_item_view)!!

val Activity.responsible_gaming_wagering_limits_item_view: View
    get() = findViewById<View>(R.id.responsible_gaming_wagering_limits_item_view)!!

val Activity.toolbar: View
    get() = findViewById<View>(R.id.toolbar)!!
