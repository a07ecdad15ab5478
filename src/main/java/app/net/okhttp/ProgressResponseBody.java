/*
 * Wraps an OkHttp response body so that reading it counts bytes and posts download percentages to
 * a listener on the main handler, and can copy the body to a file. source() wraps the inner source
 * once. saveToFile reads through byteStream, which draws on that wrapped source, so the copy
 * itself drives the progress callbacks. Call setListener before saveToFile, because the copy runs
 * to completion on the calling thread.
 */
package app.net.okhttp;

import app.thread.ThreadManagerAccess;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 带进度的ResponseBody
 */
public class ProgressResponseBody extends ResponseBody {

    /**
     * 实际的待包装响应体
     */
    private final ResponseBody responseBody;
    /**
     * 进度回调接口
     */
    private DownloadProgressListener listener;
    //文件存储
    private File destinationFile;
    //包装完成的BufferedSource
    private BufferedSource bufferedSource;

    /**
     * 构造函数，赋值
     *
     * @param responseBody 待包装的响应体
     * @param destinationFile 待存储的文件路径
     */
    public ProgressResponseBody(ResponseBody responseBody, File destinationFile) {
        this.responseBody = responseBody;
        this.destinationFile = destinationFile;
    }

    /**
     * 重写调用实际的响应体的contentLength
     */
    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    /**
     * 重写调用实际的响应体的contentType
     */
    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    /**
     * 获取文件输入流，并实现文件保存功能
     */
    public ProgressResponseBody saveToFile() {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            //通过目标文件完整路径创建文件输出流对象
            inputStream = this.byteStream();
            outputStream = new FileOutputStream(destinationFile);
            // Copies in 4096-byte chunks. Any failure is rethrown as an unchecked
            // RuntimeException, so callers see no checked IOException.
            byte[] buf = new byte[4096];
            int count;
            while ((count = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, count);
            }
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            // Runs whether the copy succeeded or not. The wrapped body and both streams are all
            // passed to closeQuietly.
            Util.closeQuietly(responseBody);
            Util.closeQuietly(inputStream);
            Util.closeQuietly(outputStream);
        }
        // Returns this for chaining. The wrapped body is already closed at this point, so it
        // cannot be read again.
        return this;
    }

    /**
     * 获取BufferedSource
     */
    @Override
    public BufferedSource source() {
        if (null == bufferedSource) {
            // Cached so that every reader, including byteStream, shares one wrapped source and one
            // byte count.
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    /**
     * 包装
     *
     * @param source 待包装的Source
     */
    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long bytesRead = 0;
            private int lastPercent;

            /**
             * 供读取的方法
             */
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesCount = super.read(sink, byteCount);
                // End of stream returns -1, which adds nothing to the count but still triggers a
                // progress check.
                bytesRead += (bytesCount != -1) ? bytesCount : 0;
                updateProgress();
                return bytesCount;
            }

            /**
             * 计算当前下载进度值
             * 多类型转换[long -> float -> int]
             */
            public void updateProgress() {
                if (listener != null) {
                    // Example: contentLength 2000 gives 0.05 per byte, so 1000 bytes read gives
                    // 50. An unknown length of -1 makes every value negative, so nothing is
                    // posted.
                    float percent = 100f / responseBody.contentLength();
                    int currentPercent = (int) (bytesRead * percent);
                    if (currentPercent > lastPercent) {
                        lastPercent = currentPercent;
                        // Posted only when the integer percentage rises, so there is at most one
                        // post per percentage step.
                        ThreadManagerAccess.getThreadExecutors().getMainHandler().post(() -> notifyProgress());
                    }
                }
            }

            private void notifyProgress() {
                if (listener != null) {
                    listener.onProgress(lastPercent);
                }
            }
        };
    }

    public ProgressResponseBody setListener(DownloadProgressListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 回调接口
     */
    public interface DownloadProgressListener {
        /**
         * 回调方法，用于传递进度百分比
         *
         * @param percentage 当前下载的百分比
         */
        void onProgress(int percentage);
    }
}
