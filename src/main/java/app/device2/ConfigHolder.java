package app.device2;

import com.common.decrypt_string;

public class ConfigHolder {
    private final static String constant = (String) ServiceRouter.invoke(0x1000001, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{});

    public static String getConfig() {
        return constant;
    }
}
