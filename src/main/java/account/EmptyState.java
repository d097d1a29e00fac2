/*
 * Single shared account state whose parent constructor is given null.
 */
package account;

public final class EmptyState extends AccountState {
    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
        super(null);
    }
}
