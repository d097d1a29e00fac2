package core.shared.sport.injection

/** The legacy sport injector lookup, under the package name the forgot-password screens import. */
typealias ComponentInjector = com.jaldavex.androidsportmodule.injection.ComponentInjector
