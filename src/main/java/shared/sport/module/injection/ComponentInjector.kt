package shared.sport.module.injection

/** The legacy sport injector lookup, under the package name the bet slip views import. */
typealias ComponentInjector = com.jaldavex.androidsportmodule.injection.ComponentInjector
