/*
 * Converts between raw bytes and gzip-compressed bytes in memory; decompress also decodes its
 * output as UTF-8 text. Both methods catch their own failures and return null instead of throwing.
 */
package com.bytedance.sdk.openadsdk.core.device;

import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {
    /**
     * 对数据进行Gzip压缩，出错时返回null
     *
     * @param data 待压缩的数据
     * @return 压缩后的数据
     */
    public static byte[] compress(byte[] data) {
        // output stays null until the data is fully written, so any exception, including one from
        // a null data array, returns null.
        byte[] output = null;
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(data);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            GZIPOutputStream gos = new GZIPOutputStream(bos);
            byte[] buffer = new byte[4096];
            int nchars;
            while ((nchars = bis.read(buffer, 0, buffer.length)) > 0) {
                gos.write(buffer, 0, nchars);
            }
            // Closing the gzip stream before toByteArray writes the remaining deflated data and
            // the trailer; reading bos earlier would give incomplete output.
            gos.close();
            bis.close();
            output = bos.toByteArray();
            bos.close();
            return output;
        } catch (Exception e) {
            e.printStackTrace();
            return output;
        }
    }

    /**
     * * @param bytes
     * * @return str
     * if bytes == null or length ==0 return null
     */

    public static String decompress(byte[] bytes) {
        // Null or empty input returns null without opening any stream. A corrupt stream is logged
        // and returns null, because str is set only after the whole read.
        String str = null;

        if (bytes != null && bytes.length != 0) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
            GZIPInputStream gzipInputStream = null;
            try {
                gzipInputStream = new GZIPInputStream(byteArrayInputStream);
                byte[] buffer = new byte[1024 * 4];
                int len;
                // The loop stops only at the -1 end-of-stream value, so a zero-length read keeps
                // it going.
                while ((len = gzipInputStream.read(buffer)) >= 0) {
                    byteArrayOutputStream.write(buffer, 0, len);
                }
                str = new String(byteArrayOutputStream.toByteArray(), StandardCharsets.UTF_8);
            } catch (Throwable e) {
                LogUtils.e(decrypt_string.decrypt(new int[]{42783, 120, 101, 118, 111, 63, 124, 112, 114, 111, 109, 122, 108, 108, 63, 122, 109, 109, 112, 109, 49}), e.getMessage());
            } finally {
                // All three streams are closed in one try, so a failure while closing one skips
                // the rest; that failure is only printed.
                try {
                    byteArrayInputStream.close();
                    byteArrayOutputStream.close();
                    if (gzipInputStream != null) {
                        gzipInputStream.close();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return str;
        }
        return null;
    }
}
