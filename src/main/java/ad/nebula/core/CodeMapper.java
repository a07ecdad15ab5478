package ad.nebula.core;

/**
 * Turns the mediation network's firm id into the code the log service expects: the id as
 * decimal text.
 */
public class CodeMapper {

    private CodeMapper() {
    }

    public static String mapValue(int firmId) {
        return String.valueOf(firmId);
    }
}
