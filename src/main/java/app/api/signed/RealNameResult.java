package app.api.signed;

/**
 * Outcome of a real-name (identity) check: whether it passed, the user's age and a message.
 */
public class RealNameResult {
    private final boolean verified;
    private final int age;
    private final String message;

    public RealNameResult(boolean verified, int age, String message) {
        this.verified = verified;
        this.age = age;
        this.message = message;
    }

    public boolean isVerified() {
        return verified;
    }

    public int getAge() {
        return age;
    }

    public boolean isAdult() {
        return age >= 18;
    }

    public String getMessage() {
        return message;
    }
}
