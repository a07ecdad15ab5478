/*
 * Fetches ad images through the AdRequestSender builder and turns each result into ImageData for a
 * LoadCallback. The two methods without a scale type delegate to the scaled versions with
 * CENTER_INSIDE. Every request decodes as RGB_565 and applies the tag only when url is non-empty.
 * Successes go through dispatchResult, which wraps byte arrays or Bitmaps with a code read from
 * the response headers, or reports an error for any other data type. Failures go through
 * notifyError, which does not call onComplete. notifyFinished is an empty hook that runs as soon
 * as a request is started, not when it ends.
 */
package com.bytedance.sdk.openadsdk.core.se.image;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.sdk.component.image.ImageCallback;
import com.bytedance.sdk.component.image.LoadOptions;
import com.bytedance.sdk.component.image.LoadResult;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.entity.ImageInfo;
import com.bytedance.sdk.openadsdk.net.AdRequestSender;
import com.common.decrypt_string;

import java.util.Map;

/**
 * 图片加载器
 * <p>
 * 使用回调接口处理异步操作
 */
public class ImageLoader {

    /**
     * 加载图片（基本版本）
     */
    public void loadImage(ImageInfo param, LoadCallback callback,
                          int width, int height, String url) {
        loadImageScaled(param, callback, width, height,
                ImageView.ScaleType.CENTER_INSIDE, url);
    }

    /**
     * 加载图片（带选项版本）
     */
    public void loadImageWithOptions(ImageInfo param, LoadCallback callback,
                                     int width, int height, String url,
                                     int retryCount, LoadOptions requestOptions,
                                     boolean enableCache) {
        loadImageScaledWithOptions(param, callback, width, height,
                ImageView.ScaleType.CENTER_INSIDE, url, retryCount,
                requestOptions, enableCache);
    }

    /**
     * 加载图片（带缩放版本）
     */
    public void loadImageScaled(ImageInfo param, LoadCallback callback,
                                int width, int height, ImageView.ScaleType scaleType,
                                String url) {
        // param.url is the image source and param.key its key; the url argument is only the tag.
        // RGB_565 uses 2 bytes per pixel, so a 100x100 image takes 20000 bytes.
        AdRequestSender.from(param.url)
                .key(param.key)
                .width(width)
                .height(height)
                .tag(url)
                .config(Bitmap.Config.RGB_565)
                .scaleType(scaleType)
                .useTag(!TextUtils.isEmpty(url))
                .into(new ImageCallback() {
                    @Override
                    @ATSMethod(1)
                    public void onSuccess(LoadResult result) {
                        dispatchResult(result, callback);
                    }

                    @Override
                    @ATSMethod(2)
                    public void onFailed(int errorCode, String errorMsg, Throwable throwable) {
                        notifyError(errorCode, errorMsg, throwable, callback);
                    }
                });

        // This runs right after into() returns, before any callback arrives, whether or not the
        // load later succeeds.
        notifyFinished();
    }

    /**
     * 图片加载回调接口
     */
    public interface LoadCallback {
        /**
         * 加载成功
         * @param result 原始响应
         * @param data 处理后的数据
         */
        void onSuccess(LoadResult result, ImageData data);

        /**
         * 加载错误
         */
        void onError(int errorCode, String errorMsg, Throwable throwable);

        /**
         * 加载完成
         */
        void onComplete();
    }

    /**
     * 加载图片（带选项和缩放版本）
     */
    public void loadImageScaledWithOptions(ImageInfo param, LoadCallback callback,
                                           int width, int height,
                                           ImageView.ScaleType scaleType,
                                           String url, int retryCount,
                                           LoadOptions requestOptions,
                                           boolean enableCache) {
        // This is the same request as loadImageScaled, plus the load options, the cache flag and a
        // retry count passed to into().
        AdRequestSender.from(param.url)
                .key(param.key)
                .width(width)
                .height(height)
                .tag(url)
                .config(Bitmap.Config.RGB_565)
                .scaleType(scaleType)
                .options(requestOptions)
                .enableCache(enableCache)
                .useTag(!TextUtils.isEmpty(url))
                .into(new ImageCallback() {
                    @Override
                    @ATSMethod(1)
                    public void onSuccess(LoadResult result) {
                        dispatchResult(result, callback);
                    }

                    @Override
                    @ATSMethod(2)
                    public void onFailed(int errorCode, String errorMsg, Throwable throwable) {
                        notifyError(errorCode, errorMsg, throwable, callback);
                    }
                }, retryCount);

        // 加载开始后通知完成
        notifyFinished();
    }

    /**
     * 分发结果到回调
     */
    public void dispatchResult(LoadResult result, LoadCallback callback) {
        if (callback != null) {
            // The result must not be null when a callback is given, because getData is called on
            // it directly.
            Object data = result.getData();
            int code = readResultCode(result);

            if (data instanceof byte[]) {
                callback.onSuccess(result, new ImageData((byte[]) data, code));
            } else if (data instanceof Bitmap) {
                callback.onSuccess(result, new ImageData((Bitmap) data, code));
            } else {
                // Error code 0 is used for any data that is neither a byte array nor a Bitmap.
                callback.onError(0, decrypt_string.decrypt(new int[]{
                        44849, 95, 94, 69, 17, 83, 88, 69, 92,
                        80, 65, 17, 94, 67, 17, 86, 88, 87,
                        17, 67, 84, 66, 68, 93, 69, 16
                }), null);
            }
        }

        if (callback != null) {
            // onComplete follows both a success and an unsupported-data error here, but never a
            // failure delivered through notifyError.
            callback.onComplete();
        }
    }

    /**
     * 从响应头读取数值
     */
    private int readResultCode(LoadResult result) {
        // Missing headers, a missing or non-String value, or a value that does not parse all yield
        // 0; a header value of "12" yields 12.
        Map headers = result.getHeaders();
        if (headers != null) {
            String key = decrypt_string.decrypt(new int[]{
                    8374, 223, 219, 215, 209, 211, 233, 197, 223, 204, 211
            });
            try {
                Object value = headers.get(key);
                if (value != null && value instanceof String) {
                    return Integer.parseInt((String) value);
                }
            } catch (Throwable ignored) {
            }
        }
        return 0;
    }

    /**
     * 通知错误
     */
    public void notifyError(int errorCode, String errorMsg, Throwable throwable,
                            LoadCallback callback) {
        if (callback != null) {
            // Only onError is called, so callers that wait for onComplete get no signal on this
            // path.
            callback.onError(errorCode, errorMsg, throwable);
        }
    }

    /**
     * 通知完成
     */
    public void notifyFinished() {
        // 默认空实现，子类可覆盖
    }

    /**
     * 创建空回调
     */
    public static EmptyCallback noopCallback() {
        // Returns a new instance on each call; all its methods ignore their input.
        return new EmptyCallback();
    }

    /**
     * 空回调实现
     */
    public static class EmptyCallback implements LoadCallback {
        @Override
        public void onSuccess(LoadResult result, ImageData data) {
            // 忽略
        }

        @Override
        public void onError(int errorCode, String errorMsg, Throwable throwable) {
            // 忽略
        }

        @Override
        public void onComplete() {
            // 忽略
        }
    }
}
