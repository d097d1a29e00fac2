/*
 * Actions the iban digest screen can send; the only one declared, OpenCameraForOcr, carries no
 * data and is meant to be used through its shared INSTANCE.
 */
package com.jaldavex.feature.login.ui.digest.iban;

public interface IbanDigestAction {

    final class OpenCameraForOcr implements IbanDigestAction {

        public static final IbanDigestAction.OpenCameraForOcr INSTANCE = new IbanDigestAction.OpenCameraForOcr();

        private OpenCameraForOcr() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Any OpenCameraForOcr equals any other, which keeps the constant hash code below
            // consistent with equals.
            if (!(other instanceof IbanDigestAction.OpenCameraForOcr)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -2061407490;
        }

        @Override
        public String toString() {
            return "OpenCameraForOcr";
        }
    }
}
