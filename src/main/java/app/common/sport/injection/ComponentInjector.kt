package app.common.sport.injection

/** The legacy sport injector lookup, under the package name some views import. */
typealias ComponentInjector = com.jaldavex.androidsportmodule.injection.ComponentInjector
