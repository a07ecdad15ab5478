/*
 * Answers a ServiceRouter request, ignoring its arguments, with the stack trace of the Throwable
 * held by ThrowableHolder. When no Throwable is held, it returns a fixed decrypted string.
 */
package app.device2;

import com.common.decrypt_string;

import java.util.Arrays;

public final class ThrowableTraceHandler extends ServiceRouter.Handler {
    @Override
    public Object process(int what, long cmd, String info, Object extra) throws Throwable {
        Throwable throwable = ThrowableHolder.instance().getThrowable();
        if (throwable != null) {
            return Arrays.toString(throwable.getStackTrace());
        }
        return decrypt_string.decrypt(new int[]{37396});
    }
}
