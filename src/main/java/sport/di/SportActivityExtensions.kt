/*
 * Casts the activity's application to SportInjectorProvider to get the sport component.
 */
package sport.di

import android.app.Activity

fun Activity.sportComponent(): SportComponent = (application as SportInjectorProvider).sportComponent()
