/*
 * Response holder whose code and message TaskClient fills from the HTTP status line.
 */
package app.network;

import com.common.decrypt_string;

public class ApiResult {
    private int code;
    private String message;
    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Formats the result as a decoded prefix, the code, a decoded separator, the message and a
        // closing brace.
        return decrypt_string.decrypt(new int[]{7307, 216, 230, 234, 249, 255, 217, 238, 248, 251, 228, 229, 248, 238,
                240, 232, 228, 239, 238, 182}) + code
                + decrypt_string.decrypt(new int[]{46232, 180, 184, 245, 253, 235, 235, 249, 255, 253, 165, 191})
                + message + "}";
    }
}
