package app.net.request;

import app.net.callback.ResultCallback;
import app.thread.ThreadManagerAccess;
import app.util.AppLogger;

import com.common.decrypt_string;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import oOOOo0O.O000o0O;
import oOOOo0O.O0ooooO;
import oOOOo0O.OOOO0oo_2;
import oOOOo0O.OOOoOo0;
import oOOOo0O.Oo00;
import oOOOo0O.Ooo0O0;
import oOOOo0O.oO0OO0;
import oOOOo0O.oO0o0o0_2;
import oOOOo0O.oOO0oo0;

@Deprecated
public class HttpUtils {

    /**
     * One shared client for every call. It is built once in the static block below, so all
     * requests share its 10-second timeouts and executor.
     */
    private static final OOOoOo0 CLIENT;
    private static final O0ooooO MEDIA_TYPE = O0ooooO.oOOOo0O(decrypt_string.decrypt(new int[]{62179, 130, 147, 147, 143, 138, 128, 130, 151, 138, 140, 141, 204, 137, 144, 140, 141, 216, 195, 128, 139, 130, 145, 144, 134, 151, 222, 150, 151, 133, 206, 219}));
    private static final long TIMEOUT_SECONDS = 10L;

    static {
        final OOOoOo0.o0o0Oo0 builder = new OOOoOo0.o0o0Oo0();
        CLIENT = builder
                .o0oOO0O(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .O0oo0Oo(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .o0O0o0(true)
                .oOO00Oo(new O000o0O(ThreadManagerAccess.getThreadExecutors().getCachedExecutor()))
                .OOOO0oo();
    }

    /**
     * Blocks the calling thread until the call completes. When callback is null, the response is
     * fetched and then ignored.
     */
    public static void requestSync(String url, String json, final Map<String, String> params, final ResultCallback callback) {
        AppLogger.info(decrypt_string.decrypt(new int[]{40355, 211, 204, 208, 215, 223, 214, 209, 207, 153}) + url);
        final Ooo0O0 body = Ooo0O0.OOOO0oo(MEDIA_TYPE, json);
        oO0OO0.o0o0Oo0 request01 = new oO0OO0.o0o0Oo0().o0oOO00(url).ooo0OOo(body);
        // params is optional; when null, the request is built without it.
        if (params != null) {
            request01.Oo0o(Oo00.Oo0o(params));
        }
        oO0OO0 request = request01.Ooooo();
        try {
            oOO0oo0 response = CLIENT.Ooooo(request).execute();
            // This check runs only after execute(), so a null callback still sends the request.
            if (callback == null) {
                return;
            }
            // A success status with a null oOO00Oo() is reported as a failure, not as an empty
            // result.
            if (response.isSuccessful() && response.oOO00Oo() != null) {
                callback.onSuccess(response.oOO00Oo().string());
            } else {
                callback.onFailure(decrypt_string.decrypt(new int[]{56966, 245, 227, 244, 240, 227, 244, 166, 244, 227, 245, 246, 233, 232, 245, 227, 166, 229, 233, 226, 227, 166, 239, 245, 166, 232, 233, 242, 166, 239, 232, 166, 221, 180, 182, 182, 170, 166, 181, 182, 182, 175}));
            }
        } catch (IOException e) {
            // An IOException is logged and passed on as its localized message, which can be null.
            AppLogger.warnThrowable(e);
            if (callback != null) {
                callback.onFailure(e.getLocalizedMessage());
            }
        }
    }

    /**
     * Returns at once. The outcome arrives later through the anonymous callback passed to
     * call.oO0OOO.
     */
    public static void requestAsync(String url, String json, Map<String, String> params, final ResultCallback callback) {
        AppLogger.info(decrypt_string.decrypt(new int[]{23265, 145, 142, 146, 149, 157, 148, 147, 141, 219}) + url);
        final Ooo0O0 body = Ooo0O0.OOOO0oo(MEDIA_TYPE, json);
        oO0OO0.o0o0Oo0 request01 = new oO0OO0.o0o0Oo0().o0oOO00(url).ooo0OOo(body);
        if (params != null) {
            request01.Oo0o(Oo00.Oo0o(params));
        }
        oO0OO0 request = request01.Ooooo();
        oO0o0o0_2 call = CLIENT.Ooooo(request);
        call.oO0OOO(new OOOO0oo_2() {
            @Override
            public void o0o0Oo0(oO0o0o0_2 call, IOException e) {
                if (callback != null) {
                    callback.onFailure(e.getLocalizedMessage());
                }
            }

            @Override
            public void Ooooo(oO0o0o0_2 call, oOO0oo0 response) throws IOException {
                if (callback == null) {
                    return;
                }
                if (response.isSuccessful() && response.oOO00Oo() != null) {
                    callback.onSuccess(response.oOO00Oo().string());
                } else {
                    callback.onFailure(decrypt_string.decrypt(new int[]{45030, 149, 131, 148, 144, 131, 148, 198, 148, 131, 149, 150, 137, 136, 149, 131, 198, 133, 137, 130, 131, 198, 143, 149, 198, 136, 137, 146, 198, 143, 136, 198, 189, 212, 214, 214, 202, 198, 213, 214, 214, 207}));
                }
            }
        });
    }
}
