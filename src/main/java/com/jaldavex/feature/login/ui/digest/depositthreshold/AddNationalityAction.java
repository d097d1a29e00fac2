/*
 * Provides a stateless autocomplete action, one of the CountryInfoAction choices, that carries no
 * data and is told apart only by its type.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold;

public final class AddNationalityAction implements CountryInfoAction.AutocompleteAction {
    public static final AddNationalityAction INSTANCE = new AddNationalityAction();

    /**
     * The private constructor keeps INSTANCE as the one instance callers use.
     */
    private AddNationalityAction() {
    }

    /**
     * Any two AddNationalityAction objects count as equal, and hashCode returns one fixed value,
     * so equal objects always share a hash.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof AddNationalityAction)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1760621982;
    }

    @Override
    public String toString() {
        return "AddNationality";
    }
}
