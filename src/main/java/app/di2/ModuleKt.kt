/*
 * Creates a Koin module, applies the declaration lambda to it, and returns it.
 */
package app.di2

import org.koin.core.module.Module as KoinModule

fun createModule(
    createdAtStart: Boolean = false,
    moduleDeclaration: (KoinModule) -> Unit
): KoinModule {
    val module = KoinModule(createdAtStart)
    moduleDeclaration(module)
    return module
}
