/*
 * Mutable holder for one payment order: identifiers, merchant and product data, URLs, amount,
 * type, status and signing values. Most String getters fill an empty field with a fixed default
 * from decrypt_string.decrypt on first read and store it, so later reads return the same value.
 * Every object setter reports a null argument through PayLogger but still stores it. Numeric
 * setters store any value without checks, and no call order is required.
 */
package app.device.info;

import android.text.TextUtils;

import com.common.decrypt_string;

public class PayOrder {
    /**
     * Status codes run from 1 to 5, with SUCCESS as 3 although it is declared last. setStatus does
     * not check values against these constants.
     */
    public static final int STATUS_INIT = 1;


    public static final int STATUS_PAYING = 2;

    public static final int STATUS_FAILED = 4;
    public static final int STATUS_CANCEL = 5;
    public static final int STATUS_SUCCESS = 3;


    /**
     * Throws and at once catches a Throwable whose message is a fixed prefix plus str, then hands
     * that message to PayLogger.error. Nothing propagates to the caller, and output appears only
     * while PayLogger.debugEnabled is true.
     */
    private void logError(String str) {
        String prefix = decrypt_string.decrypt(new int[]{13549, 136, 159, 159, 130, 159, 215});
        try {
            throw new Throwable(prefix + str);
        } catch (Throwable th) {
            PayLogger.getInstance().error(th.getMessage());
        }
    }

    private String description;
    private String mchId;
    /**
     * Holds the int written by setRetryCount and read by getToken. It is separate from the String
     * field token.
     */
    private  int content;

    private String nonce;

    private String returnUrl;

    private String appKey;
    private String productName;
    private String productId;
    private String notifyUrl;
    /**
     * Any object. getPayData returns it as stored, with no default.
     */
    private Object payData;
    private long amount;
    private String orderId;
    private int payType;
    private long createTime;

    /**
     * Null and "" both count as unset, so after setNonce("") the next read replaces the value with
     * the default and keeps it.
     */
    public String getNonce() {
        if (TextUtils.isEmpty(nonce)) {
            nonce = decrypt_string.decrypt(new int[]{16138, 88810});
        }
        return nonce;
    }

    private String sign;

    /**
     * Starts at 0, which matches none of the STATUS constants, until setStatus is called.
     */
    private int state = 0;

    public String getSignature() {
        if (TextUtils.isEmpty(sign)) {
            sign = decrypt_string.decrypt(new int[]{27860, 67892});
        }
        return sign;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getDescription() {
        if (TextUtils.isEmpty(description)) {
            description = decrypt_string.decrypt(new int[]{59597, 253});
        }
        return description;
    }

    /**
     * Stored as given; zero and negative amounts are accepted.
     */
    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setAppKey(String appKey) {
        // A null is reported but not rejected. The field becomes null, and the next getAppKey call
        // replaces it with the default.
        if (appKey == null) {
            logError(decrypt_string.decrypt(new int[]{42783, 109, 112, 115, 122, 90, 103, 111, 122, 109, 118, 122, 113,
                    124, 122, 63, 118, 108, 63, 113, 106, 115, 115}));
        }
        this.appKey = appKey;
    }

    public String getMchId() {
        if (TextUtils.isEmpty(mchId)) {
            mchId = decrypt_string.decrypt(new int[]{10365, 85405});
        }
        return mchId;
    }

    public long getAmount() {
        return amount;
    }

    public void setMchId(String mchId) {
        if (mchId == null) {
            logError(decrypt_string.decrypt(new int[]{641, 243, 238, 237, 228, 207, 224, 236, 228, 161, 232, 242, 161,
                    239, 244, 237, 237}));
        }
        this.mchId = mchId;
    }

    /**
     * Returns the int stored by setRetryCount, not the String passed to setToken; that String is
     * read through getToken2.
     */
    public int getToken() {
        return content;
    }

    public void setProductId(String productId) {
        if (productId == null) {
            logError(decrypt_string.decrypt(new int[]{41163, 172, 170, 166, 174, 133, 170, 166, 174, 235, 162, 184, 235,
                    165, 190, 167, 167}));
        }
        this.productId = productId;
    }

    public void setProductName(String productName) {
        if (productName == null) {
            logError(decrypt_string.decrypt(new int[]{5483, 25, 4, 7, 14, 59, 10, 18, 6, 14, 5, 31, 75, 2, 24, 75, 5, 30,
                    7, 7}));
        }
        this.productName = productName;
    }

    public String getOrderId() {
        if (TextUtils.isEmpty(orderId)) {
            orderId = decrypt_string.decrypt(new int[]{57198, 94});
        }
        return orderId;
    }

    public String getProductId() {
        if (TextUtils.isEmpty(productId)) {
            productId = decrypt_string.decrypt(new int[]{13470, 86398});
        }
        return productId;
    }

    public void setNotifyUrl(String notifyUrl) {
        if (notifyUrl == null) {
            logError(decrypt_string.decrypt(new int[]{19513, 92, 65, 77, 75, 88, 125, 88, 77, 92, 25, 80, 74, 25, 87, 76,
                    85, 85}));
        }
        this.notifyUrl = notifyUrl;
    }

    public String getReturnUrl() {
        if (TextUtils.isEmpty(returnUrl)) {
            returnUrl = decrypt_string.decrypt(new int[]{45738, 154});
        }
        return returnUrl;
    }

    public void setOrderId(String orderId) {
        if (orderId == null) {
            logError(decrypt_string.decrypt(new int[]{33197, 223, 194, 193, 200, 251, 228, 253, 141, 196, 222, 141, 195,
                    216, 193, 193}));
        }
        this.orderId = orderId;
    }

    /**
     * No unit or range is enforced; the value is stored and printed as passed.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getProductName() {
        if (TextUtils.isEmpty(productName)) {
            productName = decrypt_string.decrypt(new int[]{52793, 9});
        }
        return productName;
    }

    /**
     * Has no default, unlike the other String getters: returns null until setNotifyUrl stores a
     * value.
     */
    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getAppKey() {
        if (TextUtils.isEmpty(appKey)) {
            appKey = decrypt_string.decrypt(new int[]{2414, 94});
        }
        return appKey;
    }

    public int getPayType() {
        return payType;
    }

    /**
     * Writes the field token, which getToken2 returns and toString prints.
     */
    public void setToken(String token) {
        if (token == null) {
            logError(decrypt_string.decrypt(new int[]{952, 202, 215, 212, 221, 244, 221, 206, 221, 212, 152, 209, 203,
                    152, 214, 205, 212, 212}));
        }
        this.token = token;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setDescription(String description) {
        if (description == null) {
            logError(decrypt_string.decrypt(new int[]{36965, 23, 10, 9, 0, 44, 33, 69, 12, 22, 69, 11, 16, 9, 9}));
        }
        this.description = description;
    }

    public void setReturnUrl(String returnUrl) {
        if (returnUrl == null) {
            logError(decrypt_string.decrypt(new int[]{10518, 100, 121, 122, 115, 69, 115, 110, 54, 127, 101, 54, 120, 99,
                    122, 122}));
        }
        this.returnUrl = returnUrl;
    }

    /**
     * Writes content, so getToken returns this number.
     */
    public void setRetryCount(int retryCount) {
        this.content = retryCount;
    }

    public Object getPayData() {
        return payData;
    }

    public int getStatus() {
        return state;
    }

    /**
     * Stores any int, including values outside STATUS_INIT to STATUS_CANCEL.
     */
    public void setStatus(int state) {
        this.state = state;
    }

    /**
     * Writes sign, the field that getSignature defaults on empty and that toString prints.
     */
    public void setSignature(String signature) {
        if (signature == null) {
            logError(decrypt_string.decrypt(new int[]{39115, 185, 164, 167, 174, 140, 170, 166, 174, 133, 170, 166, 174,
                    235, 162, 184, 235, 165, 190, 167, 167}));
        }
        this.sign = signature;
    }

    /**
     * Applies the same empty-to-default rule as the other getters, to the value set by setToken.
     */
    public String getToken2() {
        if (TextUtils.isEmpty(token)) {
            token = decrypt_string.decrypt(new int[]{41030, 118});
        }
        return token;
    }

    public void setPayData(Object payData) {
        if (payData == null) {
            logError(decrypt_string.decrypt(new int[]{57271, 216, 195, 223, 210, 197, 196, 151, 222, 196, 151, 217, 194,
                    219, 219}));
        }
        this.payData = payData;
    }

    public void setNonce(String nonce) {
        if (nonce == null) {
            logError(decrypt_string.decrypt(new int[]{1455, 220, 202, 221, 217, 202, 221, 225, 206, 194, 202, 143, 198,
                    220, 143, 193, 218, 195, 195}));
        }
        this.nonce = nonce;
    }

    /**
     * Reads fields directly rather than through the getters, so unset fields print as null or 0
     * instead of their getter defaults. String fields are followed by a closing quote; payType,
     * state, content, payData, amount and createTime are not.
     */
    @Override
    public String toString() {
        return decrypt_string.decrypt(new int[]{9514, 127, 89, 79, 88, 111, 82, 94, 88, 75, 110, 75, 94, 75, 81, 78, 75,
                94, 75, 126, 83, 90, 79, 23}) + payType
                + decrypt_string.decrypt(new int[]{58682, 22, 26, 72, 85, 86, 95, 115, 126, 7, 29}) + description + "'"
                + decrypt_string.decrypt(new int[]{26759, 171, 167, 245, 232, 235, 226, 201, 230, 234, 226, 186, 160})
                + mchId + "'"
                + decrypt_string.decrypt(new int[]{50087, 139, 135, 213, 200, 203, 194, 235, 194, 209, 194, 203, 154, 128})
                + token + "'"
                + decrypt_string.decrypt(new int[]{6357, 249, 245, 167, 186, 185, 176, 146, 180, 184, 176, 155, 180, 184,
                176, 232, 242}) + sign + "'"
                + decrypt_string.decrypt(new int[]{4813, 225, 237, 191, 162, 161, 168, 155, 132, 157, 240, 234})
                + orderId + "'"
                + decrypt_string.decrypt(new int[]{8866, 142, 130, 208, 205, 206, 199, 241, 199, 218, 159, 133})
                + returnUrl + "'"
                + decrypt_string.decrypt(new int[]{64750, 194, 206, 156, 129, 130, 139, 171, 150, 158, 139, 156, 135, 139,
                128, 141, 139, 211, 201}) + appKey + "'"
                + decrypt_string.decrypt(new int[]{7856, 156, 144, 194, 223, 220, 213, 224, 209, 201, 221, 213, 222, 196,
                141, 151}) + productName + "'"
                + decrypt_string.decrypt(new int[]{23719, 139, 135, 212, 194, 213, 209, 194, 213, 238, 227, 154})
                + state
                + decrypt_string.decrypt(new int[]{1980, 144, 156, 207, 217, 206, 202, 217, 206, 242, 221, 209, 217, 129,
                155}) + nonce + "'"
                + decrypt_string.decrypt(new int[]{21305, 21, 25, 84, 86, 87, 92, 64, 119, 76, 84, 4}) + content
                + decrypt_string.decrypt(new int[]{44300, 32, 44, 107, 109, 97, 105, 66, 109, 97, 105, 49, 43})
                + productId + "'"
                + decrypt_string.decrypt(new int[]{6596, 232, 228, 161, 188, 176, 182, 165, 128, 165, 176, 161, 249, 227})
                + notifyUrl + "'"
                + decrypt_string.decrypt(new int[]{12297, 37, 41, 102, 125, 97, 108, 123, 122, 52}) + payData
                + decrypt_string.decrypt(new int[]{30310, 74, 70, 20, 9, 10, 3, 37, 20, 3, 7, 18, 3, 50, 15, 11, 3, 91})
                + amount
                + decrypt_string.decrypt(new int[]{11608, 116, 120, 42, 55, 52, 61, 20, 61, 46, 61, 52, 13, 40, 12, 49,
                53, 61, 101}) + createTime + "}";
    }

    /**
     * Null until setToken or getToken2 assigns it.
     */
    private String token;
}
