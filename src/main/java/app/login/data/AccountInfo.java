package app.login.data;

/**
 * Mutable holder for one account; every field starts null and no setter checks its input.
 */
public class AccountInfo {
    private String accountName;
    private String token;
    private String password;

    public void setToken(String token) {
        this.token = token;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getPassword() {
        return password;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
