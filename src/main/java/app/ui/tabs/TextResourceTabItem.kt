/*
 * A TabItem carrying an optional string resource id, which TextResourceTabLayout loads as the
 * tab's text.
 */
package app.ui.tabs

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import com.google.android.material.tabs.TabItem

class TextResourceTabItem(
    context: Context,
    attrs: AttributeSet?,
    @StringRes val textResourceId: Int?,
) : TabItem(context, attrs)
