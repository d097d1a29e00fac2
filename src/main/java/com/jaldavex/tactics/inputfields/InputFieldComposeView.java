package com.jaldavex.tactics.inputfields;

import androidx.compose.ui.platform.AbstractComposeView;

/**
 * Abstract base for input-field views; subclasses still owe the abstract Content of
 * AbstractComposeView.
 */
public abstract class InputFieldComposeView extends AbstractComposeView {
   protected InputFieldComposeView() {
      super(null, null, 0);
   }
}
