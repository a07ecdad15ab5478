/*
 * Static logging helpers that join their arguments with a separator and send the result to the
 * Android log at info or error level. A single enabled flag gates all of them.
 */
package app.net.okhttp;

import android.util.Log;

import com.common.decrypt_string;

public class Logger2 {

    private static final String TAG = "okhttpLib";
    private static boolean enabled = true;
    public static void logStackTrace(){
        if (enabled){
            Log.getStackTraceString(new Throwable());
        }
    }

    public static void info(Object... obj){
        if (enabled){
            String s = joinArgs(obj);
            Log.i(decrypt_string.decrypt(new int[]{60574, 241, 245, 246, 234, 234, 238, 210, 247, 252}), s);
        }
    }

    public static void error(Object... obj){
        if (enabled){
            String s = joinArgs(obj);
            Log.e(decrypt_string.decrypt(new int[]{13412, 11, 15, 12, 16, 16, 20, 40, 13, 6}), s);
        }
    }

    /**
     * 拼接成一个String
     */
    private static String joinArgs(Object... objects) {
        // Each argument is appended through String.valueOf, so null prints as "null", and the
        // separator goes only between items. Three arguments give a, separator, b, separator, c;
        // no arguments give an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        for(Object object : objects) {
            stringBuilder.append(object);
            if(i < objects.length - 1) {
                stringBuilder.append(decrypt_string.decrypt(new int[]{15858, 210, 222, 210}));
            }
            i++;
        }
        return stringBuilder.toString();
    }

}
