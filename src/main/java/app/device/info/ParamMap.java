package app.device.info;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The SDK's key/value configuration (SdkManager.getStorage()). Missing keys read as an empty
 * string, false or the given default.
 */
public class ParamMap {

    private final Map<String, String> values = new HashMap<>();

    public ParamMap() {
    }

    /**
     * Adds every entry of a properties-format stream; later keys replace earlier ones.
     */
    public void load(InputStream in) throws IOException {
        Properties props = new Properties();
        props.load(in);
        for (String name : props.stringPropertyNames()) {
            values.put(name, props.getProperty(name));
        }
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        String value = values.get(key);
        return value == null ? defValue : value;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        String value = values.get(key);
        return value == null ? defValue : Boolean.parseBoolean(value.trim());
    }

    public int getInt(String key, int defValue) {
        String value = values.get(key);
        if (value == null) {
            return defValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
