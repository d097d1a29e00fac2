package com.jaldavex.androidsportmodule.injection

import android.content.Context
import android.view.View
import app.common.sport.injection.SportInjector
import app.common.sport.injection.SportInjectorProvider

/**
 * Hands the legacy sport screens, views and services the injector of their application. The
 * callers name the same lookup four ways.
 */
object ComponentInjector {

    @JvmStatic
    fun component(context: Context): SportInjector = SportInjectorProvider.get(context)

    @JvmStatic
    fun component(view: View): SportInjector = component(view.context)

    @JvmStatic
    fun from(context: Context): SportInjector = component(context)

    @JvmStatic
    fun from(view: View): SportInjector = component(view.context)

    @JvmStatic
    fun get(context: Context): SportInjector = component(context)

    @JvmStatic
    fun get(view: View): SportInjector = component(view.context)

    @JvmStatic
    fun getComponent(context: Context): SportInjector = component(context)

    @JvmStatic
    fun getComponent(view: View): SportInjector = component(view.context)
}
