package app.login.data;

import com.common.decrypt_string;

import java.util.regex.Pattern;

/**
 * The is* methods match strings from decrypt_string, not these constants, so editing a constant
 * does not change what they accept.
 */
public class InputValidator {

    /**
     * A 1, then a digit 3–9, then nine digits, 11 in all: "13900000000" matches, "12900000000"
     * does not.
     */
    public static final String PHONE_PATTERN = "^1[3-9]\\d{9}$";
    /**
     * 8–12 printable ASCII characters from ! to ~ (no space) with at least one letter and one
     * digit: "abc12345" matches, "abcdefgh" fails.
     */
    public static final String PASSWORD_PATTERN = "^(?=.*[a-zA-Z])(?=.*[0-9])[!-~]{8,12}$";
    public static final String SMS_CODE_PATTERN = "^\\d{6}$";
    public static final String EMAIL_PATTERN = "^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$";
    /**
     * 18 characters: a six-digit area code not starting with 0, year 19xx or 20xx–29xx, month
     * 01–12, day 01–31, three digits, then a digit or X. The day is not checked against the month.
     */
    public static final String ID_CARD_PATTERN = "^[1-9]\\d{5}(19|2\\d)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[1-2]\\d|3[0-1])\\d{3}[\\dX]$";
    public static final String IP_PATTERN = "^(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$";

    /**
     * 4–16 letters or digits with at least one letter: "1234" fails, "a123" matches.
     */
    public static final String ACCOUNT_PATTERN = "^(?=.*[a-zA-Z])[a-zA-Z0-9]{4,16}$";
    public static final String URL_PATTERN = "^(https?|ftp)://[^\\s/$.?#].[^\\s]*$";

    /**
     * Pattern.matches compiles the regex on every call and must match the whole input; a null
     * input throws NullPointerException.
     */
    public static boolean isIpAddress(String input) {
        return Pattern.matches(decrypt_string.decrypt(new int[]{47036, 226, 224, 216, 199, 138, 193, 152}), input);
    }


    public static boolean isIdCard(String input) {
        return Pattern.matches(decrypt_string.decrypt(new int[]{27414, 72, 62, 126, 98, 98, 102, 101, 41, 106, 112, 98, 102, 63, 44, 57, 57, 77, 72, 74, 101, 57, 50, 56, 41, 53, 75, 56, 77, 72, 74, 101, 75, 60, 50}), input);
    }

    public static boolean isEmail(String input) {
        return Pattern.matches(decrypt_string.decrypt(new int[]{43684, 250, 149, 255, 151, 137, 157, 249, 248, 192, 223, 157, 217, 128}), input);
    }

    public static boolean isPhoneNumber(String input) {
        return Pattern.matches(decrypt_string.decrypt(new int[]{58714, 4, 114, 104, 111, 1, 106, 119, 111, 7, 38, 104, 1, 106, 119, 110, 7, 1, 106, 119, 99, 7, 38, 1, 106, 107, 7, 101, 1, 106, 119, 99, 7, 1, 106, 119, 99, 7, 101, 115, 6, 116, 114, 104, 111, 1, 106, 119, 111, 7, 38, 104, 1, 106, 119, 110, 7, 1, 106, 119, 99, 7, 38, 1, 106, 107, 7, 101, 1, 106, 119, 99, 7, 1, 106, 119, 99, 7, 101, 115, 6, 116, 114, 104, 111, 1, 106, 119, 111, 7, 38, 104, 1, 106, 119, 110, 7, 1, 106, 119, 99, 7, 38, 1, 106, 107, 7, 101, 1, 106, 119, 99, 7, 1, 106, 119, 99, 7, 101, 115, 6, 116, 114, 104, 111, 1, 106, 119, 111, 7, 38, 104, 1, 106, 119, 110, 7, 1, 106, 119, 99, 7, 38, 1, 106, 107, 7, 101, 1, 106, 119, 99, 7, 1, 106, 119, 99, 7, 101, 115, 126}), input);
    }

    public static boolean isPassword(String input) {
        return Pattern.matches(decrypt_string.decrypt(new int[]{56439, 41, 44, 70, 90, 78, 42, 43, 19, 12, 66, 10, 95, 70, 78, 11, 69, 43, 19, 94, 43, 19, 12, 69, 10, 95, 71, 44, 70, 90, 78, 42, 11, 70, 44, 71, 90, 69, 42, 94, 95, 71, 44, 70, 90, 78, 42, 11, 44, 70, 90, 69, 42, 43, 19, 11, 68, 44, 71, 90, 70, 42, 94, 43, 19, 12, 68, 10, 44, 43, 19, 47, 42, 83}), input);
    }


    public static boolean isUrl(String input) {
        return Pattern.matches(decrypt_string.decrypt(new int[]{54086, 24, 110, 121, 123, 104, 108, 29, 39, 107, 60, 7, 107, 28, 27, 111, 29, 39, 107, 60, 7, 107, 28, 118, 107, 127, 27, 61, 114, 106, 119, 112, 59, 98}), input);
    }

    public static boolean isAccountName(String input) {
        return Pattern.matches(decrypt_string.decrypt(new int[]{19951, 177, 180, 142, 194, 149, 174, 194, 181, 223, 194, 214, 193, 176, 202, 196, 194, 178, 196, 175, 180, 142, 194, 149, 174, 194, 181, 223, 194, 214, 193, 194, 178, 196, 179, 193, 180, 142, 194, 149, 174, 194, 181, 178, 148, 221, 195, 146, 203}), input);
    }

    public static boolean isSmsCode(String input) {
        return Pattern.matches(decrypt_string.decrypt(new int[]{55661, 51, 69, 82, 80, 67, 71, 54, 12, 64, 23, 44, 64, 55, 48, 68, 69, 82, 80, 67, 71, 54, 93, 64, 84, 48, 68, 54, 76, 64, 19, 48, 22, 85, 65, 92, 95, 16, 73}), input);
    }

}
