package sdk;

/** Receives the OAID, or why it could not be had. */
public interface OaidResult {
    void onSuccess(String oaid);

    void onError(Exception error);
}
