/*
 * Declares no methods; its nested Empty singleton implements it with no state or behavior.
 */
package com.jaldavex.feature.footer.domain.usecase;

public interface FooterUseCases {

    public static final class Empty implements FooterUseCases {

        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
