/*
 * Returns the absolute path of a subdirectory of the app's files directory, named by a string
 * obtained from ServiceRouter, and creates it together with its parents when it does not yet
 * exist.
 */
package app.device2;

import android.content.Context;

import com.common.decrypt_string;

import java.io.File;

public final class FilesDirProvider extends ServiceRouter.Handler {
    @Override
    public Object process(int i, long j, String str, Object obj) throws Throwable {
        Context context = AppContextHolder.getInstance().getContext();
        File file = new File(context.getFilesDir(), (String) ServiceRouter.invoke(16777217, 0, 0L, decrypt_string.decrypt(new int[0]), new byte[0]));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }
}
