package org.intellij.markdown.parser.constraints;

import org.intellij.markdown.parser.d_2;

/**
 * d and f take an action and return a b_2, so calls can be chained.
 */
public interface b_2 {
    boolean[] a();

    char[] b();

    boolean c(int i);

    b_2 d(d_2.a_2 action);

    int e();

    b_2 f(d_2.a_2 action);

    boolean g(b_2 constraints);

    int h();
}
