package app.shared.sport.injection

/** The legacy sport injector lookup, under the package name some screens import. */
typealias ComponentInjector = com.jaldavex.androidsportmodule.injection.ComponentInjector
