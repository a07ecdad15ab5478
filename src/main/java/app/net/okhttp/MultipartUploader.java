/*
 * Collects form fields and files into one multipart form body, sends it as a RequestBody, and
 * reports file upload progress. The add methods append parts to one shared builder.
 * getMultipartBody builds on first use and returns that same body afterwards, so parts added after
 * the first contentType or writeTo call are not sent. Each file part is a FileRequestBody, an
 * inner class that reads the outer listener and posts percentages to the main handler.
 */
package app.net.okhttp;

import app.thread.ThreadManagerAccess;

import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * @description 多种媒体类型分片进度上传
 */
public class MultipartUploader extends RequestBody {

    private static final String FILE_FIELD_NAME = "file";
    private static final String MEDIA_TYPE_PNG = "image/png";

    private MultipartBody.Builder builder = new MultipartBody.Builder();
    private MultipartBody multipartBody;

    /**
     * Volatile because it is set by the caller and read both on the writing thread and, in
     * notifyProgress, on the main thread.
     */
    private volatile UploadProgressListener listener;

    public MultipartUploader() {
        builder.setType(MultipartBody.FORM);
    }

    /**
     * 添加普通文本
     */
    public MultipartUploader addFormField(String key, String value) {
        builder.addFormDataPart(key, value);
        return this;
    }

    /**
     * 加载为RequestBody
     */
    public MultipartUploader addRequestBody(RequestBody requestBody) {
        builder.addPart(requestBody);
        return this;
    }

    /**
     * 添加文件媒体（默认类型）
     */
    public MultipartUploader addFile(String key, File file) {
        return addFileWithType(key, file, decrypt_string.decrypt(new int[]{46417, 56, 60, 48, 54, 52, 126, 33, 63, 54}));
    }

    /**
     * 添加文件媒体（默认字段名）
     */
    public MultipartUploader addFileWithDefaultName(File file) {
        return addFile(decrypt_string.decrypt(new int[]{50623, 217, 214, 211, 218}), file);
    }

    /**
     * 添加文件媒体指定类型
     */
    public MultipartUploader addFileWithType(String key, File file, String contentType) {
        builder.addPart(MultipartBody.Part.createFormData(key, file.getName(),
                new FileRequestBody(contentType, file)));
        return this;
    }

    /**
     * Synchronized so that concurrent first calls build the body only once.
     */
    public synchronized MultipartBody getMultipartBody() {
        if (multipartBody == null) {
            multipartBody = builder.build();
        }
        return multipartBody;
    }

    public MultipartUploader addPart(MultipartBody.Part part) {
        builder.addPart(part);
        return this;
    }

    public MultipartUploader setListener(UploadProgressListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public MediaType contentType() {
        return getMultipartBody().contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        getMultipartBody().writeTo(sink);
    }

    /**
     * 上传接口
     */
    public interface UploadProgressListener {
        /**
         * 上传进度回调
         *
         * @param percentage 上传进度的百分比
         */
        void onProgress(int percentage);
    }

    public class FileRequestBody extends RequestBody {
        private static final int BUFFER_SIZE = 10240;
        private File file;
        private long contentLength;
        private String mediaType;
        /**
         * Highest percentage posted so far. It is never reset, so if writeTo runs a second time,
         * nothing is posted until the earlier peak is exceeded.
         */
        private int lastPercent = 0;

        /**
         * 创建RequestBody
         *
         * @param mediaType 媒体类型
         * @param file      文件
         */
        public FileRequestBody(String mediaType, File file) {
            this.file = file;
            this.mediaType = mediaType;
            // The length is read once here and serves as the progress denominator for every write.
            contentLength = file.length();
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse(mediaType);
        }

        @Override
        public long contentLength() {
            return contentLength;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            Source source = null;
            try {
                long total = 0;
                source = Okio.source(file);
                long read;
                // Reads up to BUFFER_SIZE bytes straight into the sink's buffer and flushes after
                // each chunk, so progress follows the bytes handed to the sink chunk by chunk.
                while ((read = source.read(sink.buffer(), BUFFER_SIZE)) != -1) {
                    sink.flush();
                    total += read;
                    updateProgress(total);
                }
            } catch (Exception e) {
                // Failures are printed and rethrown, and finally closes the file source in either
                // case.
                e.printStackTrace();
                throw e;
            } finally {
                Util.closeQuietly(source);
            }
        }

        private void updateProgress(long total) {
            if (listener != null) {
                // Long arithmetic that multiplies before dividing: a 40960-byte file after the
                // first 10240-byte chunk gives 10240*100/40960 = 25.
                int percentage = (int) (total * 100 / contentLength);
                if (percentage > lastPercent) {
                    lastPercent = percentage;
                    // Posts only when the value rises. notifyProgress reads lastPercent when it
                    // runs, so it may report a later value than the one that triggered the post.
                    ThreadManagerAccess.getThreadExecutors().getMainHandler().post(() -> notifyProgress());
                }
            }
        }

        private void notifyProgress() {
            if (listener != null) {
                listener.onProgress(lastPercent);
            }
        }
    }
}
