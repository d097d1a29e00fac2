/*
 * Draws a static bottom navigation bar from a list of BottomTab values supplied through a
 * Visibility state. Each tab becomes an equal-width column holding a gray icon above its label. A
 * tab's selected flag changes only its label color, and the bar registers no click handling.
 */
package com.jaldavex.feature.bettutorial.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.onVisible
import app.text.style.Spacing
import theme.textStyle12BbCached
import theme.themeColor113
import theme.themeColor123
import theme.themeColor173
import betting2.Visibility

/**
 * The caller's modifier comes first on the row, ahead of full width and the background color.
 */
@Composable
fun BottomBar(bottomTabViewState: Visibility, modifier: Modifier = Modifier) {
    // Content is built from the List<BottomTab> that onVisible passes to the lambda.
    bottomTabViewState.onVisible<List<BottomTab>> { list ->
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.themeColor173()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) splits the width evenly, so with seven tabs each column gets one seventh
            // of the row whatever its label length.
            list.forEach { tab ->
                Column(
                    modifier = Modifier.weight(1f).padding(vertical = Spacing.Xxsmall.size),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The column aligns children to the start, so the icon box and the label each
                    // need explicit horizontal centering.
                    Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                        // The icon has no content description and a fixed gray tint, so the label
                        // is the only readable and selection-aware part of a tab.
                        Icon(
                            modifier = Modifier
                                .padding(top = Spacing.Xxsmall.size)
                                .size(32.dp)
                                .align(Alignment.Center),
                            painter = painterResource(tab.icon),
                            contentDescription = null,
                            tint = Color.Gray,
                        )
                    }
                    Text(
                        text = stringResource(tab.label),
                        modifier = Modifier
                            .padding(bottom = Spacing.Xxsmall.size)
                            .padding(horizontal = Spacing.Xxsmall.size)
                            .align(Alignment.CenterHorizontally),
                        style = textStyle12BbCached(),
                        color = if (tab.selected) {
                            // Selected tabs use themeColor123 and all others use themeColor113.
                            MaterialTheme.colors.themeColor123()
                        } else {
                            MaterialTheme.colors.themeColor113()
                        },
                    )
                }
            }
        }
    }
}
