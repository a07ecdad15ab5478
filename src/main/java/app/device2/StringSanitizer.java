package app.device2;

import com.common.decrypt_string;

public class StringSanitizer {
    static {
        String test = decrypt_string.decrypt(new int[]{});
        test = (String) ServiceRouter.invoke(0x1000001, 0, 0L, test, new byte[]{});
    }
    public static String sanitize(String value){
        if(value == null || value.length() <= 0)
            return decrypt_string.decrypt(new int[]{});
        return value.trim().replace('\'',' ').replace('\"',' ').replace('\r',' ').replace('\n',' ');
    }
}
