/*
 * Uploads one image file as a multipart POST form to an endpoint described by an
 * ImageUploadConfig.S3Params object and reports where the file was stored. The constructor keeps
 * the file path, object key, timeout and parameters. upload builds form fields from those
 * parameters, appends the file and sends it through MultipartUtility. It then wraps the resulting
 * URL, status code and key in an UploadResult. upload returns null when the file is missing or any
 * exception is thrown, so callers must check for null.
 */
package com.safedk.android.http;

import com.common.decrypt_string;
import com.safedk.android.analytics.brandsafety.ImageUploadConfig;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class ImageUploader {

    private static final String LOG_TAG = "AwsS3UploadImage";

    private static final String uploadTag = decrypt_string.decrypt(new int[]{22356, 21, 35, 39, 7, 103, 1, 36, 56, 59, 53, 48, 29, 57, 53, 51, 49});

    private String filePath;
    private String key;
    public ImageUploadConfig.S3Params callback;
    /**
     * Passed unchanged to MultipartUtility as its timeout.
     */
    private int timeout;

    /**
     * @param filePath - path of the image file to upload
     * @param key      - name under which the image is stored
     * @param timeout  - upload timeout
     * @param callback - S3 upload parameters
     */
    public ImageUploader(final String filePath, final String key, final int timeout, final ImageUploadConfig.S3Params callback) {
        this.timeout = timeout;
        this.filePath = filePath;
        this.key = key;
        this.callback = callback;

        // callback.toString() is always called here, so a null callback makes the constructor
        // throw NullPointerException.
        Logger.d(uploadTag, decrypt_string.decrypt(new int[]{36054, 151, 161, 165, 133, 229, 131, 166, 186, 185, 183, 178, 159, 187, 183, 177, 179, 246, 185, 180, 188, 179, 181, 162, 246, 181, 164, 179, 183, 162, 179, 178, 250, 246, 159, 187, 183, 177, 179, 246, 166, 183, 162, 190, 235}) + filePath + decrypt_string.decrypt(new int[]{39922, 222, 210, 154, 147, 129, 154, 207}) + key + decrypt_string.decrypt(new int[]{50903, 251, 247, 167, 182, 165, 182, 186, 164, 247, 234}) + callback.toString());
    }

    /**
     * Returns null instead of throwing on failure. A non-null result only means the request
     * completed, so the caller must check the status code for success.
     */
    public UploadResult upload() {
        String logTag = decrypt_string.decrypt(new int[]{54120, 41, 31, 27, 59, 91, 61, 24, 4, 7, 9, 12, 33, 5, 9, 15, 13});

        try {
            String imagePostfix = decrypt_string.decrypt(new int[]{59344, 254, 186, 160, 183});
            String suffix = decrypt_string.decrypt(new int[]{5991, 72});
            // The base URL plus the separator is the form's target, and the same separator joins
            // the parts of the object name below.
            String baseUrl = callback.getBaseUrl() + suffix;
            Logger.d(logTag, (decrypt_string.decrypt(new int[]{42707, 146, 177, 188, 166, 167, 243, 167, 188, 243, 166, 163, 191, 188, 178, 183, 243, 186, 190, 178, 180, 182, 243, 167, 188, 243}) + baseUrl + decrypt_string.decrypt(new int[]{45348, 8, 4, 84, 86, 65, 66, 77, 92, 25}) + callback.getAccessKeyId() + decrypt_string.decrypt(new int[]{30709, 217, 188, 152, 148, 146, 144, 213, 133, 148, 129, 157, 207, 213}) + filePath));

            // Nothing is put into this map, so no extra headers are supplied from here.
            HashMap<String, String> headers = new HashMap<>();
            MultipartUtility multipart = new MultipartUtility("POST", baseUrl, decrypt_string.decrypt(new int[]{40987, 78, 79, 93, 54, 35}), timeout, headers);

            File file = new File(filePath);
            // A missing file skips the request entirely and falls through to return null.
            if (file.exists()) {


                // The object name is accessKeyId + suffix + key + imagePostfix, the same string
                // that is appended to the base URL in the result below.
                multipart.addFormField(decrypt_string.decrypt(new int[]{9184, 139, 133, 153}), (callback.getAccessKeyId() + suffix + key + imagePostfix));
                multipart.addFormField(decrypt_string.decrypt(new int[]{2784, 161, 183, 179, 161, 131, 131, 133, 147, 147, 171, 133, 153, 169, 132}), callback.getDate());
                multipart.addFormField(decrypt_string.decrypt(new int[]{12848, 81, 83, 92}), callback.getAcl());
                multipart.addFormField(decrypt_string.decrypt(new int[]{32137, 202, 230, 231, 253, 236, 231, 253, 164, 221, 240, 249, 236}), decrypt_string.decrypt(new int[]{25463, 30, 26, 22, 16, 18, 88, 29, 7, 18, 16}));
                multipart.addFormField(decrypt_string.decrypt(new int[]{14383, 95, 64, 67, 70, 76, 86}), callback.getSignature());
                multipart.addFormField(decrypt_string.decrypt(new int[]{31429, 182, 172, 162, 171, 164, 177, 176, 183, 160}), callback.getPolicy());

                // Values from callback are passed as they are; none is checked for null here.
                multipart.addFormField(decrypt_string.decrypt(new int[]{15852, 148, 193, 141, 129, 150, 193, 159, 137, 158, 154, 137, 158, 193, 159, 133, 136, 137, 193, 137, 130, 143, 158, 149, 156, 152, 133, 131, 130}), callback.getSecurityToken());
                multipart.addFormField(decrypt_string.decrypt(new int[]{56064, 88, 45, 65, 109, 122, 45, 67, 114, 101, 100, 101, 110, 116, 105, 97, 108}), callback.getEncryption());
                multipart.addFormField(decrypt_string.decrypt(new int[]{16864, 184, 205, 161, 141, 154, 205, 161, 140, 135, 143, 146, 137, 148, 136, 141}), callback.getMetadata());
                multipart.addFormField(decrypt_string.decrypt(new int[]{60854, 238, 155, 247, 219, 204, 155, 242, 215, 194, 211}), callback.getStorageClass());
                // The file part is added after every form field.
                multipart.addFilePart(decrypt_string.decrypt(new int[]{3775, 217, 214, 211, 218}), file);

                // Called once all parts are added; the response code is read only after this.
                multipart.finish();
                // Example: base URL B, separator s, access key id A, key K and postfix P give B s
                // A s K P, which is the form target followed by the object name from the first
                // field.
                String url = callback.getBaseUrl() + suffix + callback.getAccessKeyId() + suffix + key + imagePostfix;
                Logger.d(logTag, decrypt_string.decrypt(new int[]{29229, 100, 64, 76, 74, 72, 13, 88, 93, 65, 66, 76, 73, 72, 73, 13, 94, 88, 78, 78, 72, 94, 94, 75, 88, 65, 65, 84}));
                // The status code is stored without a check, so an error response still yields a
                // non-null UploadResult.
                return new UploadResult(url, multipart.getResponseCode(), key);

            } else {
                Logger.d(logTag, (decrypt_string.decrypt(new int[]{45400, 17, 53, 57, 63, 61, 120, 62, 49, 52, 61, 120, 44, 55, 120, 45, 40, 52, 55, 57, 60, 120, 54, 55, 44, 120, 62, 55, 45, 54, 60, 120}) + filePath));
            }

        } catch (IOException e) {
            // I/O failures are logged only at debug level, while other Throwables below are logged
            // as errors; both lead to the null return.
            Logger.d(logTag, (decrypt_string.decrypt(new int[]{14659, 10, 12, 6, 59, 32, 38, 51, 55, 42, 44, 45, 99, 52, 43, 38, 45, 99, 54, 51, 47, 44, 34, 39, 42, 45, 36, 99, 42, 46, 34, 36, 38, 99, 37, 42, 47, 38, 99}) + filePath + decrypt_string.decrypt(new int[]{55826, 50, 40, 50}) + e.getMessage()), e);


        } catch (Throwable t) {
            Logger.e(logTag, (decrypt_string.decrypt(new int[]{42933, 243, 212, 220, 217, 208, 209, 149, 193, 218, 149, 192, 197, 217, 218, 212, 209, 149, 220, 216, 212, 210, 208, 149, 211, 220, 217, 208, 149}) + filePath + decrypt_string.decrypt(new int[]{55826, 50, 40, 50}) + t.getMessage()), t);
        }


        return null;
    }

    /**
     * A non-static inner class, so each instance holds a reference to the ImageUploader that
     * created it; in this code only upload creates one.
     */
    public class UploadResult {

        private String key;
        private String url;
        private int statusCode;

        public UploadResult(final String url, final int statusCode, final String key) {
            this.url = url;
            this.statusCode = statusCode;
            this.key = key;
        }

        public String getUrl() {
            return url;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public String getKey() {
            return key;
        }

    }

}
