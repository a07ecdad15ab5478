/*
 * Defines the common shape of an HTTP response used by the video cache layer. Subclasses supply
 * the URL, status, body and header access. The base class holds the header list and the
 * originating CacheInfo as shared public fields. findHeader scans that list by exact name, and
 * describeStatus turns a numeric status into a display string. NetworkResponse fills headers in
 * its constructor so both helpers work on the same data, and the helpers treat a null list as
 * empty.
 */
package com.bykv.vk.openvk.component.video.http;

import com.bykv.vk.openvk.component.video.cache2.Playlist;
import com.common.decrypt_string;

import java.io.InputStream;
import java.util.List;

/**
 * 封装了网络请求得到返回结果
 */
public abstract class BaseResponse {
    /**
     * Response headers in the order they were added; repeated names stay as separate entries, and
     * a null or empty list simply gives no match in findHeader.
     */
    public List<Playlist.KeyValue> headers;
    /**
     * The CacheInfo this response was produced for; NetworkResponse assigns it in its constructor
     * and getRequest hands it back unchanged.
     */
    public CacheInfo request;


    /**
     * Returns the field as is, so the result is null if nothing assigned it.
     */
    public CacheInfo getRequest() {
        return request;
    }

    /**
     * 返回响应的链接
     *
     * @return String
     */
    public abstract String getUrl();

    /**
     * 返回header
     */
    public abstract List<Playlist.KeyValue> getHeaders();

    /**
     * 返回http状态码
     *
     * @return int
     */
    public abstract int getStatusCode();

    /**
     * 返回http返回体描述信息
     *
     * @return String
     */
    public abstract String getStatusMessage();

    /**
     * 返回数据流
     *
     * @return InputStream
     */
    public abstract InputStream getBody();

    /**
     * 根据状态码判断返回结构是否符合预期
     *
     * @return boolean
     */
    public abstract boolean isSuccessful();

    /**
     * Implementations look up a header by name and fall back to defaultValue when it is absent;
     * NetworkResponse builds this on findHeader, so matching there is exact and case-sensitive.
     */
    public abstract String getHeaderOrDefault(String name, String defaultValue);

    /**
     * 根据name查找header
     */
    public Playlist.KeyValue findHeader(String name) {
        // A null name matches nothing, and returning early keeps name.equals below from throwing.
        if (name == null) {
            return null;
        }
        // A null or empty list falls through to the final null, the same result as a missing
        // header.
        if (null != headers && headers.size() > 0) {
            for (Playlist.KeyValue header : headers) {
                // Comparison is exact and case-sensitive via String.equals, and the first entry
                // wins when a name repeats; with headers Content-Type then content-type, looking
                // up content-type skips the first and returns the second.
                if (name.equals(header.key)) {
                    return header;
                }
            }
        }
        // Reached when no entry matched, so callers must be ready for null.
        return null;
    }

    /**
     * 根据状态码，返回具体的含义
     *
     * @param code int HTTP返回码
     * @return String 码含义
     */
    public String describeStatus(int code) {
        // Each recognised status code maps to a string built by decrypt_string.decrypt from its
        // own fixed int array; lookup is by exact code, so a code such as 207 or 418 with no case
        // here goes to the default branch.
        switch (code) {
            case 200:
                return decrypt_string.decrypt(new int[]{6907, 180, 176});
            case 201:
                return decrypt_string.decrypt(new int[]{49701, 102, 87, 64, 68, 81, 64, 65});
            case 202:
                return decrypt_string.decrypt(new int[]{58879, 190, 156, 156, 154, 143, 139, 154, 155});
            case 203:
                return decrypt_string.decrypt(new int[]{20731, 181, 148, 149, 214, 186, 142, 143, 147, 148, 137, 146, 143, 154, 143, 146, 141, 158});
            case 204:
                return decrypt_string.decrypt(new int[]{33477, 139, 170, 229, 134, 170, 171, 177, 160, 171, 177});
            case 205:
                return decrypt_string.decrypt(new int[]{17569, 243, 196, 210, 196, 213, 129, 226, 206, 207, 213, 196, 207, 213});
            case 206:
                return decrypt_string.decrypt(new int[]{48721, 1, 48, 35, 37, 56, 48, 61, 113, 18, 62, 63, 37, 52, 63, 37});
            case 300:
                return decrypt_string.decrypt(new int[]{26415, 98, 90, 67, 91, 70, 95, 67, 74, 15, 108, 71, 64, 70, 76, 74, 92});
            case 301:
                return decrypt_string.decrypt(new int[]{65224, 133, 167, 190, 173, 172, 232, 152, 173, 186, 165, 169, 166, 173, 166, 188, 164, 177});
            case 302:
                return decrypt_string.decrypt(new int[]{22699, 255, 206, 198, 219, 196, 217, 202, 217, 210, 139, 249, 206, 207, 194, 217, 206, 200, 223});
            case 303:
                return decrypt_string.decrypt(new int[]{56898, 17, 39, 39, 98, 13, 54, 42, 39, 48});
            case 304:
                return decrypt_string.decrypt(new int[]{53, 123, 90, 65, 21, 120, 90, 81, 92, 83, 92, 80, 81});
            case 305:
                return decrypt_string.decrypt(new int[]{17232, 5, 35, 53, 112, 0, 34, 63, 40, 41});
            case 400:
                return decrypt_string.decrypt(new int[]{9732, 70, 101, 96, 36, 86, 97, 117, 113, 97, 119, 112});
            case 401:
                return decrypt_string.decrypt(new int[]{9345, 212, 239, 224, 244, 245, 233, 238, 243, 232, 251, 228, 229});
            case 402:
                return decrypt_string.decrypt(new int[]{13702, 214, 231, 255, 235, 227, 232, 242, 166, 212, 227, 247, 243, 239, 244, 227, 226});
            case 403:
                return decrypt_string.decrypt(new int[]{1724, 250, 211, 206, 222, 213, 216, 216, 217, 210});
            case 404:
                return decrypt_string.decrypt(new int[]{49806, 192, 225, 250, 174, 200, 225, 251, 224, 234});
            case 405:
                return decrypt_string.decrypt(new int[]{57817, 148, 188, 173, 177, 182, 189, 249, 151, 182, 173, 249, 152, 181, 181, 182, 174, 188, 189});
            case 406:
                return decrypt_string.decrypt(new int[]{47953, 31, 62, 37, 113, 16, 50, 50, 52, 33, 37, 48, 51, 61, 52});
            case 407:
                return decrypt_string.decrypt(new int[]{50836, 196, 230, 251, 236, 237, 180, 213, 225, 224, 252, 241, 250, 224, 253, 247, 245, 224, 253, 251, 250, 180, 198, 241, 229, 225, 253, 230, 241, 240});
            case 408:
                return decrypt_string.decrypt(new int[]{47070, 140, 187, 175, 171, 187, 173, 170, 254, 138, 183, 179, 187, 243, 145, 171, 170});
            case 409:
                return decrypt_string.decrypt(new int[]{37472, 35, 15, 14, 6, 12, 9, 3, 20});
            case 410:
                return decrypt_string.decrypt(new int[]{5637, 66, 106, 107, 96});
            case 411:
                return decrypt_string.decrypt(new int[]{30384, 252, 213, 222, 215, 196, 216, 144, 226, 213, 193, 197, 217, 194, 213, 212});
            case 412:
                return decrypt_string.decrypt(new int[]{10689, 145, 179, 164, 162, 174, 175, 165, 168, 181, 168, 174, 175, 225, 135, 160, 168, 173, 164, 165});
            case 413:
                return decrypt_string.decrypt(new int[]{9938, 128, 183, 163, 167, 183, 161, 166, 242, 151, 188, 166, 187, 166, 171, 242, 134, 189, 189, 242, 158, 179, 160, 181, 183});
            case 414:
                return decrypt_string.decrypt(new int[]{30988, 94, 105, 125, 121, 105, 127, 120, 33, 89, 94, 69, 44, 88, 99, 99, 44, 64, 109, 126, 107, 105});
            case 415:
                return decrypt_string.decrypt(new int[]{39626, 159, 164, 185, 191, 186, 186, 165, 184, 190, 175, 174, 234, 135, 175, 174, 163, 171, 234, 158, 179, 186, 175});
            case 500:
                return decrypt_string.decrypt(new int[]{23240, 129, 166, 188, 173, 186, 166, 169, 164, 232, 155, 173, 186, 190, 173, 186, 232, 141, 186, 186, 167, 186});
            case 501:
                return decrypt_string.decrypt(new int[]{52740, 74, 107, 112, 36, 77, 105, 116, 104, 97, 105, 97, 106, 112, 97, 96});
            case 502:
                return decrypt_string.decrypt(new int[]{65448, 234, 201, 204, 136, 239, 201, 220, 205, 223, 201, 209});
            case 503:
                return decrypt_string.decrypt(new int[]{48091, 136, 190, 169, 173, 178, 184, 190, 251, 142, 181, 186, 173, 186, 178, 183, 186, 185, 183, 190});
            case 504:
                return decrypt_string.decrypt(new int[]{43249, 182, 144, 133, 148, 134, 144, 136, 209, 165, 152, 156, 148, 158, 132, 133});
            case 505:
                return decrypt_string.decrypt(new int[]{29591, 223, 195, 195, 199, 183, 193, 242, 229, 228, 254, 248, 249, 183, 217, 248, 227, 183, 196, 226, 231, 231, 248, 229, 227, 242, 243});
            // Every code not listed above, including zero or negative values, shares this one
            // fallback string.
            default:
                return decrypt_string.decrypt(new int[]{53588});
        }
    }
}
