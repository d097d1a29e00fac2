/*
 * Lets any Activity reach the component its Application provides; an application that is not an
 * IcjeComponentProvider fails the cast.
 */
package icje.ui.di

import android.app.Activity

internal fun Activity.getInjector(): icje.IcjeComponent = (application as icje.IcjeComponentProvider).icjeComponent()
