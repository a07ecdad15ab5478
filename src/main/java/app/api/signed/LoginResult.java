package app.api.signed;

/**
 * Result of a signed account request: the user's id, token and real-name / age details from the
 * reply's data object, or only a message when the request failed.
 */
public class LoginResult {
    private String userId;
    private String token;
    private int realNameState;
    private int antiAddictionState;
    private int age;
    private String extension;
    private String userToken;
    private String userName;
    private String accountId;
    private String data;
    private String message;

    public LoginResult() {
    }

    public LoginResult(String userId, String token, int realNameState, int antiAddictionState, int age,
                       String extension, String userToken, String userName, String accountId, String data) {
        this.userId = userId;
        this.token = token;
        this.realNameState = realNameState;
        this.antiAddictionState = antiAddictionState;
        this.age = age;
        this.extension = extension;
        this.userToken = userToken;
        this.userName = userName;
        this.accountId = accountId;
        this.data = data;
    }

    public String getToken() {
        return token;
    }

    public LoginResult setMessage(String message) {
        this.message = message;
        return this;
    }
}
