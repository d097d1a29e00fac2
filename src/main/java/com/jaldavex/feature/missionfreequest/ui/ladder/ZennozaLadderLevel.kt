/*
 * Maps each ladder level number from 1 to 12 to its drawable and back again. Both lookups scan the
 * entries in order and return null when nothing matches.
 */
package com.jaldavex.feature.missionfreequest.ui.ladder

import androidx.annotation.DrawableRes
import zennoza.R

enum class ZennozaLadderLevel(val value: Int, val resId: Int) {
    LEVEL_1(1, R.drawable.level1),
    LEVEL_2(2, R.drawable.level2),
    LEVEL_3(3, R.drawable.level3),
    LEVEL_4(4, R.drawable.level4),
    LEVEL_5(5, R.drawable.level5),
    LEVEL_6(6, R.drawable.level6),
    LEVEL_7(7, R.drawable.level7),
    LEVEL_8(8, R.drawable.level8),
    LEVEL_9(9, R.drawable.level9),
    LEVEL_10(10, R.drawable.level10),
    LEVEL_11(11, R.drawable.level11),
    LEVEL_12(12, R.drawable.level12);

    companion object {
        fun getValueForResId(@DrawableRes resId: Int) = entries.firstOrNull { it.resId == resId }?.value

        /**
         * For example, 0 or 13 gives null, so callers must supply their own fallback drawable.
         */
        fun getResIdForValue(position: Int) = entries.firstOrNull { it.value == position }?.resId
    }

}
