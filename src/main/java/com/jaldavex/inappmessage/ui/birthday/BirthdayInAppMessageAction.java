/*
 * Two singleton actions for a birthday in-app message, primary and secondary. Neither overrides
 * equals, so comparisons rely on identity. That works because each private constructor allows only
 * its INSTANCE.
 */
package com.jaldavex.inappmessage.ui.birthday;

public interface BirthdayInAppMessageAction {

    public static final class BirthdayPrimaryAction implements BirthdayInAppMessageAction {
        public static final BirthdayPrimaryAction INSTANCE = new BirthdayPrimaryAction();

        private BirthdayPrimaryAction() {
        }
    }


    public static final class BirthdaySecondaryAction implements BirthdayInAppMessageAction {
        public static final BirthdaySecondaryAction INSTANCE = new BirthdaySecondaryAction();

        private BirthdaySecondaryAction() {
        }
    }
}
