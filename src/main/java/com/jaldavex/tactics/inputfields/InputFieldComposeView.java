/*
 * Abstract Compose host view whose constructor passes context, attributes and default style
 * straight to AbstractComposeView.
 */
package com.jaldavex.tactics.inputfields;

import android.content.Context;
import android.util.AttributeSet;
import androidx.compose.ui.platform.AbstractComposeView;

public abstract class InputFieldComposeView extends AbstractComposeView {
   protected InputFieldComposeView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }
}
