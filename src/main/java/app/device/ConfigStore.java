/*
 * Saves and restores four string settings of a NebulaInitConfig (game code, secret, channel and
 * sub-channel) in a private SharedPreferences file whose name is the package name plus a decoded
 * suffix. It also offers a random-id helper and two plain text-file helpers. saveConfig hands the
 * write to ThreadPools' fixed pool, so a loadConfig made right after it may not see the new values
 * yet. loadConfig builds a fresh config each call and copies in only the values that are not
 * empty.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.soldevel.nebula.NebulaInitConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Locale;

import org.apache.commons.lang3.RandomStringUtils;

public class ConfigStore {

    public static void saveConfig(Context context, NebulaInitConfig config) {
        // The task runs later on a pooled thread, so the caller returns before anything is stored,
        // and apply() then writes to disk asynchronously as well. The config's getters are read
        // when the task runs, not when saveConfig is called.
        ThreadPools.runOnFixedPool(() -> {
            SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName() + decrypt_string.decrypt(new int[]{62890, 132, 196, 207, 200, 223, 198, 203, 245, 201, 197, 196, 204, 195, 205}), Context.MODE_PRIVATE).edit();
            editor.putString(decrypt_string.decrypt(new int[]{49899, 140, 138, 134, 142, 180, 136, 132, 143, 142}), config.getGameCode());
            editor.putString(decrypt_string.decrypt(new int[]{33233, 162, 180, 178, 163, 180, 165}), config.getSecret());
            editor.putString(decrypt_string.decrypt(new int[]{3176, 11, 0, 9, 6, 6, 13, 4}), config.getChannel());
            editor.putString(decrypt_string.decrypt(new int[]{3237, 214, 208, 199, 198, 205, 196, 203, 203, 192, 201}), config.getSubChannel());
            editor.apply();
        });

    }

    public static String generateRandomId() {
        // Returns 16 random letters and digits, lower-cased with the default locale's case rules,
        // so the result depends on the device locale.
        return RandomStringUtils.randomAlphanumeric(16).toLowerCase(Locale.getDefault());
    }

    /**
     * Replaces any existing file at filePath with content, encoded in a charset whose name is
     * decoded. An IOException is only printed, so callers can't tell whether the write succeeded.
     */
    public static void writeFile(String filePath, String content) {
        OutputStreamWriter osw = null;

        try {
            System.out.println(decrypt_string.decrypt(new int[]{34469, 214, 196, 211, 192, 228, 214, 227, 204, 201, 192, 242, 215, 204, 209, 192, 215, 159}));
            FileOutputStream fos = new FileOutputStream(filePath);
            osw = new OutputStreamWriter(fos, decrypt_string.decrypt(new int[]{24121, 76, 77, 95, 20, 1}));
            osw.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The writer is null when opening the stream or building the writer failed, and then
            // nothing is flushed or closed here.
            if (osw != null) {
                try {
                    osw.flush();
                    osw.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

    }

    /**
     * Each value falls back to the decoded default when its key is missing, and empty results are
     * skipped. A field that is skipped keeps whatever a new NebulaInitConfig holds.
     */
    public static NebulaInitConfig loadConfig(Context context) {
        SharedPreferences sp = context.getSharedPreferences(context.getPackageName() + decrypt_string.decrypt(new int[]{28227, 109, 45, 38, 33, 54, 47, 34, 28, 32, 44, 45, 37, 42, 36}), 0);
        NebulaInitConfig config = new NebulaInitConfig();
        String defaultValue = decrypt_string.decrypt(new int[]{14703});
        String gameCode = sp.getString(decrypt_string.decrypt(new int[]{4828, 187, 189, 177, 185, 131, 191, 179, 184, 185}), defaultValue);
        if (!TextUtils.isEmpty(gameCode)) {
            config.setGameCode(gameCode);
        }

        String secret = sp.getString(decrypt_string.decrypt(new int[]{23531, 152, 142, 136, 153, 142, 159}), defaultValue);
        if (!TextUtils.isEmpty(secret)) {
            config.setSecret(secret);
        }

        String channel = sp.getString(decrypt_string.decrypt(new int[]{1657, 26, 17, 24, 23, 23, 28, 21}), defaultValue);

        if (!TextUtils.isEmpty(channel)) {
            config.setChannel(channel);
        }
        String subChannel = sp.getString(decrypt_string.decrypt(new int[]{19530, 57, 63, 40, 41, 34, 43, 36, 36, 47, 38}), defaultValue);
        if (!TextUtils.isEmpty(subChannel)) {
            config.setSubChannel(subChannel);
        }

        return config;
    }

    /**
     * Joins the file's lines with no separator, so line breaks are lost and "a" then "b" gives
     * "ab". A missing file returns an empty string, and a read error returns whatever was read up
     * to that point.
     */
    public static String readFile(String uri) {
        File file = new File(uri);
        StringBuffer sb = new StringBuffer();
        BufferedReader bufferedReader = null;
        if (file.exists()) {
            try {
                bufferedReader = new BufferedReader(new FileReader(file));
                String s = null;

                while ((s = bufferedReader.readLine()) != null) {
                    sb.append(s);
                }

                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

            }

        }

        return sb.toString();
    }


    /**
     * Ignores the context and always returns the same decoded constant.
     */
    public static String getDefaultValue(Context context) {
        return decrypt_string.decrypt(new int[]{41244});
    }
}
