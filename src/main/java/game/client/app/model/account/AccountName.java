/*
 * Single-constant enum whose value string is lowercase.
 */
package game.client.app.model.account;

/**
 * Account names with a role of their own.
 */
public enum AccountName {
    OWNER("owner");

    private final String value;

    AccountName(String value) {
        this.value = value;
    }

    /**
     * Returns "owner" for OWNER, unlike name(), which gives "OWNER".
     */
    public String getValue() {
        return value;
    }
}
