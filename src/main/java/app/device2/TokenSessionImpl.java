package app.device2;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class TokenSessionImpl implements TokenManager.TokenSession {

    private final BaseConfig info;
    private final Context appContext;
    private final long handle;

    public TokenSessionImpl(BaseConfig config, Context context, long handle) {
        Objects.requireNonNull(context,decrypt_string.decrypt(new int[]{}));
        this.info = config;
        this.appContext = context.getApplicationContext();
        this.handle = handle;
    }

    @Override
    public Map<String, String> query(String query, byte[] body) {
        Map<String, String> resultMap = new HashMap<>();
        if (query == null || query.length() == 0) {
            return resultMap;
        }
        String[] pairs = (String[]) ServiceRouter.invoke(33554438, 0, handle, query, body);
        if (pairs == null || pairs.length % 2 != 0) {
            return resultMap;
        }
        for (int i = 0; i < pairs.length; i += 2) {
            String key = pairs[i];
            String value = pairs[i + 1];
            if (key != null && value != null) {
                resultMap.put(key, value);
            }
        }
        return resultMap;
    }

    @Override
    public void submit(String s) {
        if (this.handle != -1 && !TextUtils.isEmpty(s)) {
            ServiceRouter.invoke(33554433, 0, handle, s, appContext);
        }
    }

    @Override
    public void updateToken(String token) {
        this.info.token = token;
        long currentHandle = this.handle;
        if (currentHandle != -1) {
            ServiceRouter.invoke(33554434, 0, currentHandle, token, appContext);
        }
    }
}
