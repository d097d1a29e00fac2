package com.jaldavex.androidsportmodule.di

/** The legacy sport injector lookup, under the package name some screens import. */
typealias ComponentInjector = com.jaldavex.androidsportmodule.injection.ComponentInjector
