package common.app.sport.di

/** The legacy sport injector lookup, under the package name some register fields import. */
typealias ComponentInjector = com.jaldavex.androidsportmodule.injection.ComponentInjector
