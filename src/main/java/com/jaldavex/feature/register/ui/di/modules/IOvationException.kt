/*
 * Exception that wraps the failure to load the iOvation blackbox, keeping the cause.
 */
package com.jaldavex.feature.register.ui.di.modules

internal class IOvationException(throwable: Throwable) :
    Exception("Cannot load instance of iOvation blackbox", throwable)
