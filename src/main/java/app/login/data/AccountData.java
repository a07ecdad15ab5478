package app.login.data;

/**
 * Same fields as AccountInfo; the full constructor sets all three, while the no-arg one leaves
 * every field null.
 */
public class AccountData {
    private String token;
    private String accountName;
    private String password;

    public AccountData(String token, String accountName, String password) {
        this.token = token;
        this.accountName = accountName;
        this.password = password;
    }

    public AccountData() {

    }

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
