/*
 * Draws a fixed skeleton placeholder: a column of shimmering blocks on a rounded background, with
 * no parameters or state. The private LoadingItem wraps HorizontalShimmering so every block gets
 * the same base color and color list, and clips it with a corner radius taken from a
 * LoadingItemSize. EvtavioLoadingView arranges these blocks in rows, split by Separator calls. In
 * each Row, a weighted Spacer pushes the last block to the trailing edge. Gaps come from Spacing
 * and radii from LoadingItemSize, so changing those moves every block at once.
 */
package com.jaldavex.evtavio.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.jaldavex.tactics.separators.Separator
import compose.shimmer.HorizontalShimmering
import app.text.style.LoadingItemSize
import app.text.style.Spacing
import app.text.style.themeColor137
import app.text.style.themeColor142
import app.text.style.themeColor183
import app.text.style.themeColor216
import kotlin.collections.listOf

/** Shimmering placeholder block, clipped with rounded corners of the given size. */
@Composable
private fun LoadingItem(
    modifier: Modifier = Modifier,
    itemSize: LoadingItemSize = LoadingItemSize.Small
) {
    // The caller's modifier comes first and clip comes last, so any padding a caller adds lies
    // outside the clipped shape and only the inner box gets rounded corners. itemSize sets only
    // the radius, never the block's size. The color list starts and ends with themeColor142 and
    // has themeColor137 between them.
    HorizontalShimmering(
        modifier = modifier.clip(RoundedCornerShape(itemSize.dp)),
        color = MaterialTheme.colors.themeColor183,
        list = listOf(
            MaterialTheme.colors.themeColor142,
            MaterialTheme.colors.themeColor137,
            MaterialTheme.colors.themeColor142
        )
    )
}

/**
 * Reads only theme colors and fixed sizes, so every call draws the same layout. From top to
 * bottom: a header row, a separator, two detail rows, a separator, two label rows, two full-width
 * bars, a separator and a footer line.
 */
@Composable
fun EvtavioLoadingView() {
    // The background is painted in a Large rounded shape but does not clip the children.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                MaterialTheme.colors.themeColor216,
                RoundedCornerShape(LoadingItemSize.Large.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.Small.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            LoadingItem(
                modifier = Modifier.size(width = 70.dp, height = 16.dp)
            )
            // This is the only weighted child, so it takes the width the two fixed blocks leave
            // and pushes the 20 by 20 block to the end.
            Spacer(
                modifier = Modifier.weight(1f)
            )
            LoadingItem(
                modifier = Modifier.size(width = 20.dp, height = 20.dp)
            )
        }

        Separator()
        Row(
            modifier = Modifier
                .padding(horizontal = Spacing.Small.dp)
                .padding(top = Spacing.Small.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A Large radius on a 16 by 16 box. A radius of 8 dp or more makes it a circle,
            // because RoundedCornerShape clamps the radius to half the shorter side.
            LoadingItem(
                modifier = Modifier.size(width = 16.dp, height = 16.dp),
                itemSize = LoadingItemSize.Large
            )
            Column(
                modifier = Modifier.padding(start = Spacing.Xxsmall.dp),
                verticalArrangement = Arrangement.spacedBy(Spacing.Xxxsmall.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                LoadingItem(modifier = Modifier.size(width = 72.dp, height = 15.dp))
                LoadingItem(modifier = Modifier.size(width = 89.dp, height = 16.dp))
            }
            Spacer(
                modifier = Modifier.weight(1f)
            )
            LoadingItem(modifier = Modifier.size(width = 35.dp, height = 16.dp))
        }
        Row(
            modifier = Modifier
                .padding(horizontal = Spacing.Small.dp)
                .padding(top = Spacing.Xsmall.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(Spacing.Xxxsmall.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                LoadingItem(
                    modifier = Modifier.size(width = 167.dp, height = 19.dp)
                )
                LoadingItem(
                    modifier = Modifier.size(width = 102.dp, height = 19.dp)
                )
            }
            Spacer(
                modifier = Modifier.weight(1f)
            )
            LoadingItem(
                modifier = Modifier
                    .size(width = 46.dp, height = 28.dp),
                itemSize = LoadingItemSize.Medium
            )
        }

        Separator(
            modifier = Modifier.padding(top = Spacing.Small.dp)
        )
        Row(
            modifier = Modifier
                .padding(top = Spacing.Small.dp)
                .padding(horizontal = Spacing.Small.dp)
        ) {
            LoadingItem(modifier = Modifier.size(width = 53.dp, height = 20.dp))
            Spacer(
                modifier = Modifier.weight(1f)
            )
            LoadingItem(modifier = Modifier.size(width = 28.dp, height = 20.dp))
        }
        Row(
            modifier = Modifier
                .padding(horizontal = Spacing.Small.dp)
                .padding(top = Spacing.Xsmall.dp)
        ) {
            LoadingItem(modifier = Modifier.size(width = 110.dp, height = 20.dp))
            Spacer(
                modifier = Modifier.weight(1f)
            )
            LoadingItem(modifier = Modifier.size(width = 75.dp, height = 20.dp))
        }
        // Padding comes before fillMaxWidth, so the bar spans the card's width minus Small on each
        // side and is 44 dp tall. Because LoadingItem clips after this modifier, the rounded
        // corners follow the bar and not the padding.
        LoadingItem(
            modifier = Modifier
                .padding(horizontal = Spacing.Small.dp)
                .padding(top = Spacing.Small.dp)
                .fillMaxWidth()
                .height(44.dp),
            itemSize = LoadingItemSize.Medium
        )
        // Same bar as above, except that the gap above it is Xsmall instead of Small.
        LoadingItem(
            modifier = Modifier
                .padding(horizontal = Spacing.Small.dp)
                .padding(top = Spacing.Xsmall.dp)
                .fillMaxWidth()
                .height(44.dp),
            itemSize = LoadingItemSize.Medium
        )

        Separator(modifier = Modifier.padding(top = Spacing.Small.dp))
        // A fixed 241 by 12 block, not full width, with the default Small radius. Its vertical
        // Xsmall padding leaves space below it as the card's last child.
        LoadingItem(
            modifier = Modifier
                .padding(start = Spacing.Small.dp)
                .padding(vertical = Spacing.Xsmall.dp)
                .size(width = 241.dp, height = 12.dp)
        )
    }
}
