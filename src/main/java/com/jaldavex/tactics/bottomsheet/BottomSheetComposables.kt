/*
 * Reusable composable lambdas for bottom sheet content, where three render nothing and one shows
 * placeholder text.
 */
package com.jaldavex.tactics.bottomsheet

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum

object BottomSheetComposables {
    val emptyContent: @Composable () -> Unit = {}
    val secondContent: @Composable () -> Unit = {}
    val thirdContent: @Composable () -> Unit = {}
    /**
     * Joins ten LoremIpsum words with spaces into one string for a single Text.
     */
    val sampleTextContent: @Composable () -> Unit = {
        Text(
            text = LoremIpsum(10).values.joinToString(separator = " ")
        )
    }
}
