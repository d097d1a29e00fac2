/*
 * Declares eight methods that return arrays, ints, booleans or new b_2 values, taking ints,
 * LookaheadText positions or another b_2.
 */
package org.intellij.markdown.parser.constraints;

import org.intellij.markdown.parser.LookaheadText;

public interface b_2 {
    boolean[] a();

    char[] b();

    boolean c(int i);

    b_2 d(LookaheadText.Position action);

    int e();

    b_2 f(LookaheadText.Position action);

    boolean g(b_2 constraints);

    int h();
}
