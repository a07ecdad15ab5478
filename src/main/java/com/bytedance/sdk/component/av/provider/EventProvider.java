/*
 * Turns calls into Uri requests and routes them back to a handler, so that messages, pings,
 * responses and event batches travel as Uri paths and query values. The static send methods build
 * a Uri from a base (AppKeys.resolveKey plus a fixed segment), an action segment and query
 * parameters, then pass it to one ContentSender shared by the whole process. The instance getType
 * reads the action from the path and calls a private handler that forwards to MessageHandler or
 * Dispatcher. Payloads are Base64 encoded on the way out and decoded on the way in, and the static
 * senders drop any failure.
 */
package com.bytedance.sdk.component.av.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.model.CacheEntry;
import com.bytedance.sdk.component.eventlog.model.ConfigContext;
import com.bytedance.sdk.component.av.api.MessageHandler;
import com.bytedance.sdk.component.av.core.BridgeFactory;
import com.bytedance.sdk.component.av.core.ContentSender;
import com.bytedance.sdk.component.av.yp.storage.AppKeys;
import com.bytedance.sdk.component.av.yp.storage.Base64Util;
import com.bytedance.sdk.component.av.yp.ut.model.CachedResponse;
import com.bytedance.sdk.component.av.yp.log.Logger2;
import com.bytedance.sdk.component.retry.queue.Dispatcher;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过 Uri 路径转发调用的提供者工具类：
 * 静态方法拼接 Uri 并交给发送器的 getType，getType 按路径中的操作类型分发处理。
 */
public class EventProvider {

    /**
     * Static, so every ConfigContext and every instance shares it: the first non-null sender found
     * is kept, and later contexts reuse it.
     */
    public static ContentSender cachedSender = null;
    /**
     * Filled lazily by getConfig from BridgeFactory using cacheKey, then reused for the rest of
     * this instance's life.
     */
    private ConfigContext cachedConfig;
    /**
     * Filled lazily by getClient. It stays null until BridgeFactory yields a handler, so each call
     * retries the lookup until then.
     */
    private MessageHandler cachedClient = null;
    private String cacheKey;

    /**
     * 通过发送器发起一次类型请求
     */
    public static void sendType(ConfigContext configContext) {
        if (configContext == null) {
            return;
        }
        // Any Throwable from building or sending the Uri is discarded, so callers never learn
        // whether the request went out.
        try {
            ContentSender contentSender = getSender(configContext);
            if (contentSender == null) {
                return;
            }
            // The request has no query part: the base followed by one action segment.
            String url = buildBaseUrl(configContext) + decrypt_string.decrypt(new int[] { 64211, 178, 183, 159, 188, 180, 128, 167, 188, 163 });
            Uri uri = Uri.parse(url);
            contentSender.getType(uri);
        } catch (Throwable e) {
            // 忽略异常
        }
    }

    /**
     * 构建基础URL
     */
    private static String buildBaseUrl(ConfigContext configContext) {
        // The same decrypted separator goes on both sides of the middle segment, so the string
        // callers get always ends with that separator and they add the action segment straight
        // after it.
        return AppKeys.resolveKey(configContext) + decrypt_string.decrypt(new int[] { 17486, 97 }) + 
               decrypt_string.decrypt(new int[] { 28361, 168, 173, 150, 165, 166, 174, 150, 172, 191, 172, 167, 189 }) + decrypt_string.decrypt(new int[] { 17486, 97 });
    }

    /**
     * 获取配置对象
     */
    private ConfigContext getConfig() {
        // Looked up only once; after the first success the bridge is never consulted again, even
        // if it changes.
        if (cachedConfig == null) {
            cachedConfig = BridgeFactory.get(cacheKey).getConfig();
        }
        return cachedConfig;
    }

    /**
     * 获取客户端
     */
    private MessageHandler getClient() {
        if (cachedClient == null) {
            cachedClient = BridgeFactory.get(cacheKey).getHandler();
        }
        return cachedClient;
    }

    /**
     * 获取发送器
     */
    public static ContentSender getSender(ConfigContext configContext) {
        try {
            // Logging comes first. The lookup only runs while nothing is cached, and a failure
            // there leaves cachedSender as it was, so null can be returned and every caller checks
            // for it.
            Logger2.logDebug(decrypt_string.decrypt(new int[] { 65414, 225, 227, 242, 212, 227, 245, 233, 234, 240, 227, 244 }), configContext);
            if (cachedSender == null) {
                cachedSender = configContext.getSettings().getContentSender();
            }
        } catch (Exception e) {
            // 忽略异常
        }
        
        return cachedSender;
    }

    /**
     * 发送 ping 请求
     */
    public static void sendPing(ConfigContext configContext) {
        // Runs before the null check, so a null context is still passed to the logger.
        Logger2.logDebug(decrypt_string.decrypt(new int[] { 8102, 227, 208, 195, 200, 210, 246, 212, 201, 208, 207, 194, 195, 212, 239, 203, 214, 202, 133, 213, 210, 199, 212, 210 }), configContext);
        if (configContext == null) {
            return;
        }
        try {
            ContentSender contentSender = getSender(configContext);
            if (contentSender == null) {
                return;
            }

            // Like sendType, the action segment carries no parameters.
            String url = buildBaseUrl(configContext) + 
                        decrypt_string.decrypt(new int[] { 29565, 28, 25, 49, 18, 26, 46, 9, 28, 15, 9 }) ;
            Uri uri = Uri.parse(url);
            Logger2.logDebug(decrypt_string.decrypt(new int[] { 4677, 0, 51, 32, 43, 49, 21, 55, 42, 51, 44, 33, 32, 55, 12, 40, 53, 41, 102, 34, 32, 49, 49, 60, 53, 32 }), configContext);
            contentSender.getType(uri);
        } catch (Throwable e) {
            // 忽略异常
        }
    }

    /**
     * 发送响应数据
     */
    public static void sendResponse(CacheEntry cacheEntry, ConfigContext configContext) {
        // A null entry or context ends the call before any lookup or logging.
        if (cacheEntry == null) {
            return;
        }
        if (configContext == null){
            return;
        }
        try {
            Logger2.logDebug(decrypt_string.decrypt(new int[] { 44306, 118, 123, 97, 98, 115, 102, 113, 122, 50, 119, 100, 119, 124, 102, 50, 117, 119, 102, 64, 119, 97, 125, 126, 100, 119, 96, 50, 112, 119, 116, 125, 96, 119 }), configContext);
            ContentSender contentSender = getSender(configContext);
            Logger2.logDebug(decrypt_string.decrypt(new int[] { 36952, 60, 49, 43, 40, 57, 44, 59, 48, 120, 61, 46, 61, 54, 44, 120, 63, 61, 44, 10, 61, 43, 55, 52, 46, 61, 42, 120, 61, 54, 60 }), configContext);
            if (contentSender == null) {
                return;
            }

            // The entry's JSON is Base64 encoded so it fits in one query value; getResponse
            // reverses this with Base64Util.decode and CachedResponse.fromJson.
            String encodedResponse = Base64Util.encode(cacheEntry.toJson());
            // The query is formed from the action segment, then a query prefix string, then the
            // encoded payload.
            String url = buildBaseUrl(configContext) + decrypt_string.decrypt(new int[] { 64845, 44, 41, 1, 34, 42, 9, 36, 62, 61, 44, 57, 46, 37 }) + decrypt_string.decrypt(new int[] { 21388, 179, 233, 250, 233, 226, 248, 177 }) + encodedResponse;
            Uri uri = Uri.parse(url);
            
            Logger2.logDebug(decrypt_string.decrypt(new int[] { 56854, 114, 127, 101, 102, 119, 98, 117, 126, 54, 115, 96, 115, 120, 98, 54, 113, 115, 98, 66, 111, 102, 115, 44 }), configContext);
            contentSender.getType(uri);
            Logger2.logDebug(decrypt_string.decrypt(new int[] { 44330, 78, 67, 89, 90, 75, 94, 73, 66, 10, 79, 92, 79, 68, 94, 10, 77, 79, 94, 126, 83, 90, 79, 10, 79, 68, 78, 10 }), configContext);
        } catch (Throwable e) {
            // Unlike the other senders, this failure is logged with the exception text before it
            // is dropped.
            Logger2.logError(decrypt_string.decrypt(new int[] { 44512, 132, 137, 147, 144, 129, 148, 131, 136, 192, 133, 150, 133, 142, 148, 192, 180, 136, 146, 143, 151, 129, 130, 140, 133, 218 }) + e.toString(), configContext);
        }
    }

    /**
     * 批量发送数据
     */
    public static void sendBatch(String eventKey, List<String> dataList, boolean shouldFlush, ConfigContext configContext) {
        // A null or empty list and a null context produce no request.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        if (configContext == null){
            return;
        }

        try {
            // Each item is Base64 encoded and followed by a separator, so a trailing separator
            // also follows the last item. For two items a and b the result is enc(a), sep, enc(b),
            // sep, and the joined string is encoded again so it travels as one query value.
            StringBuilder combinedData = new StringBuilder();
            for (String data : dataList) {
                combinedData.append(Base64Util.encode(data)).append(decrypt_string.decrypt(new int[] { 29333, 185 }));
            }

            String encodedData = Base64Util.encode(combinedData.toString());
            // eventKey goes in without encoding, and shouldFlush is appended as the text "true" or
            // "false"; getBatch reads that flag back with Boolean.valueOf.
            String url = decrypt_string.decrypt(new int[] { 30223, 48, 107, 102, 107, 50 }) + eventKey + decrypt_string.decrypt(new int[] { 44858, 28, 78, 72, 91, 89, 81, 7 }) + encodedData + decrypt_string.decrypt(new int[] { 11951, 137, 221, 202, 223, 195, 206, 204, 202, 146 }) + shouldFlush;

            ContentSender contentSender = getSender(configContext);
            if (contentSender == null) {
                return;
            }
            
            // The assembled query is appended after the base and the batch action segment.
            String fullUrl = buildBaseUrl(configContext) + decrypt_string.decrypt(new int[] { 47206, 18, 20, 7, 5, 13, 39, 2, 51, 20, 10 }) + url;
            contentSender.getType(Uri.parse(fullUrl));
        } catch (Throwable e) {
        }
    }

    /**
     * 发送消息
     */
    public static void sendMessage(String data, ConfigContext configContext) {
        // TextUtils.isEmpty rejects both null and "", so no request is built for an empty message.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        if (configContext == null){
            return;
        }
        try {
            ContentSender contentSender = getSender(configContext);
            if (contentSender == null) {
                return;
            }
            
            // The message text is appended as it is, with no encoding, unlike the response and
            // batch payloads.
            String url = buildBaseUrl(configContext) + decrypt_string.decrypt(new int[] { 7348, 192, 198, 213, 215, 223, 245, 208, 242, 213, 221, 216, 209, 208 }) + decrypt_string.decrypt(new int[] { 57965, 82, 9, 4, 9, 80 }) + data;
            Uri uri = Uri.parse(url);
            contentSender.getType(uri);
        } catch (Throwable e) {
            // 忽略异常
        }
    }

    /**
     * 按 Uri 路径中的操作类型分发处理，始终返回 null
     */
    public String getType(Uri uri) {
        // Returns null in every case; it is used only for its side effects on the handler and
        // dispatcher.
        ConfigContext configContext = getConfig();
        Logger2.logDebug(decrypt_string.decrypt(new int[] { 50122, 133, 188, 175, 184, 153, 175, 171, 185, 233, 173, 175, 190, 158, 179, 186, 175, 226, 227 }), configContext);

        // Without a handler nothing is dispatched. Because getClient caches a non-null result, the
        // private handlers called below can call getClient() again safely.
        MessageHandler messageHandler = getClient();
        if (messageHandler == null) {
            return null;
        }
        // The action is the third element after splitting the path. A path that yields fewer
        // elements throws here, and getType has no catch, so the exception reaches the caller.
        String action = uri.getPath().split(decrypt_string.decrypt(new int[] { 13620, 27 }))[2];
        
        // 根据操作类型执行相应方法
        if (action.equals(decrypt_string.decrypt(new int[] { 37300, 192, 198, 213, 215, 223, 245, 208, 242, 213, 221, 216, 209, 208 }))) {
            getMessage(uri);
        } else if (action.equals(decrypt_string.decrypt(new int[] { 44851, 82, 87, 127, 92, 84, 96, 71, 82, 65, 71 }))) {
            getPing();
        } else if (action.equals(decrypt_string.decrypt(new int[] { 3533, 172, 169, 129, 162, 170, 158, 185, 162, 189 }))) {
            getClear();
        } else if (action.equals(decrypt_string.decrypt(new int[] { 21932, 205, 200, 224, 195, 203, 232, 197, 223, 220, 205, 216, 207, 196 }))) {
            getResponse(uri);
        } else if (action.equals(decrypt_string.decrypt(new int[] { 24892, 72, 78, 93, 95, 87, 125, 88, 105, 78, 80 }))) {
            getBatch(uri);
        }
        return null;
    }

    /**
     * 获取消息并交给分发器
     */
    private void getMessage(Uri uri) {
        // A missing parameter gives null, which is passed on to dispatch unchanged. This method
        // catches nothing.
        String data = uri.getQueryParameter(decrypt_string.decrypt(new int[] { 52058, 62, 51, 62 }));
        Dispatcher.getInstance(getConfig()).dispatch(data);
    }

    /**
     * 获取批量数据
     */
    private void getBatch(Uri uri) {
        // Runs inside a catch that discards any Throwable, so a missing or undecodable parameter
        // ends the batch quietly.
        ConfigContext configContext = getConfig();
        Logger2.logDebug(decrypt_string.decrypt(new int[] { 55965, 216, 235, 248, 243, 233, 205, 239, 242, 235, 244, 249, 248, 239, 212, 240, 237, 241 }), decrypt_string.decrypt(new int[] { 61271, 51, 62, 36, 39, 54, 35, 52, 63, 119, 17, 2, 25, 8, 3, 5, 22, 20, 28, 8, 2, 5, 27 }), configContext);
        try {
            // 获取eventKey参数
            String eventKey = uri.getQueryParameter(decrypt_string.decrypt(new int[] { 52058, 62, 51, 62 }));
            
            // 获取shouldFlush参数
            boolean shouldFlush = Boolean.valueOf(uri.getQueryParameter(decrypt_string.decrypt(new int[] { 4337, 131, 148, 129, 157, 144, 146, 148 })));
            
            // 获取并解码批量数据
            String encodedData = Base64Util.decode(uri.getQueryParameter(decrypt_string.decrypt(new int[] { 26387, 103, 97, 114, 112, 120 })));
            
            // 分割并处理数据
            String[] dataArray = encodedData.split(decrypt_string.decrypt(new int[] { 34644, 120 }));
            // String.split returns an empty array only when the string holds nothing but
            // separators, so this skips dispatch in that case.
            if (dataArray.length > 0) {
                List<String> dataList = new ArrayList<>();
                for (String item : dataArray) {
                    String decodedData = Base64Util.decode(item);
                    // Items whose decoding comes back empty are dropped, so the list given to
                    // dispatchBatch can be shorter than the array.
                    if (!TextUtils.isEmpty(decodedData)) {
                        dataList.add(decodedData);
                    }
                }
                // The batch goes to the Dispatcher for this instance's config, with null as the
                // final argument.
                Dispatcher.getInstance(getConfig()).dispatchBatch(eventKey, dataList, shouldFlush, null);
            }
        } catch (Throwable e) {
            // 忽略异常
        }
    }

    /**
     * 获取响应
     */
    private void getResponse(Uri uri) {
        ConfigContext configContext = getConfig();
        Logger2.logDebug(decrypt_string.decrypt(new int[] { 55965, 216, 235, 248, 243, 233, 205, 239, 242, 235, 244, 249, 248, 239, 212, 240, 237, 241 }), decrypt_string.decrypt(new int[] { 24854, 114, 127, 101, 102, 119, 98, 117, 126, 54, 80, 67, 88, 73, 87, 82, 73, 83, 64, 83, 88, 66, 73, 82, 95, 69, 70, 87, 66, 85, 94 }), configContext);
        // 获取响应数据
        String encodedResponse = uri.getQueryParameter(decrypt_string.decrypt(new int[] { 28721, 84, 71, 84, 95, 69 }));
        // A missing or empty value means no response is built or handled.
        if (!TextUtils.isEmpty(encodedResponse)) {
            // 解码并处理响应
            CacheEntry cacheEntry = CachedResponse.fromJson(Base64Util.decode(encodedResponse));
            
            // fromJson can give null, and such input is silently skipped.
            if (cacheEntry != null) {
                getClient().handleResponse(cacheEntry);
            }
        }
    }

    /**
     * 获取 ping
     */
    private void getPing() {
        ConfigContext configContext = getConfig();
        Logger2.logDebug(decrypt_string.decrypt(new int[] { 11433, 236, 223, 204, 199, 221, 249, 219, 198, 223, 192, 205, 204, 219, 224, 196, 217, 197, 148, 148, 148, 148, 200, 205, 137, 204, 223, 204, 199, 221, 137, 207, 220, 199, 202, 221, 192, 198, 199, 137, 222, 192, 197, 197, 137, 203, 204, 137, 218, 221, 200, 219, 221, 148, 148, 148, 148 }), configContext);
        // getType's check and caching make sure getClient() is non-null here.
        getClient().ping();
    }

    /**
     * 清除数据
     */
    private void getClear() {
        ConfigContext configContext = getConfig();
        Logger2.logDebug(decrypt_string.decrypt(new int[] { 55965, 216, 235, 248, 243, 233, 205, 239, 242, 235, 244, 249, 248, 239, 212, 240, 237, 241 }), decrypt_string.decrypt(new int[] { 35814, 219, 219, 219, 219, 135, 130, 198, 131, 144, 131, 136, 146, 198, 128, 147, 136, 133, 146, 143, 137, 136, 198, 145, 143, 138, 138, 198, 132, 131, 198, 149, 146, 137, 150, 219, 219, 219, 219 }), configContext);
        // Clearing is delegated to the handler; no parameters are read from the Uri.
        getClient().clear();
    }

    /**
     * The query, insert, delete and update methods return fixed values (null or 0) and touch no
     * data; only getType does any work.
     */
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return null;
    }

    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
