/*
 * Adds a NavGraphBuilder extension that accepts an onFinish callback and leaves the graph
 * unchanged.
 */
package casino

import androidx.navigation.NavGraphBuilder

fun NavGraphBuilder.setOnFinish(onFinish: () -> Unit) {}
