/*
 * Text input contract covering state, span content, a change callback and selection bounds.
 */
package app.textinput;

import app.text.TextContent;

public interface TextInputState {
    int getState();

    TextContent getSpanState();

    void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter);

    int getSelectionStart();
    int getSelectionEnd();
}
