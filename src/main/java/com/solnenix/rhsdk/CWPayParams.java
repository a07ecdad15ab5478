/*
 * Holds one payment request as a Serializable bean: product, server, role and order details, plus
 * integer pay type, platform and model codes and a new-pay flag. Most string setters pass their
 * value to returnNull first. That method logs an error when the value is null, and the setter then
 * stores the value anyway, so null is never rejected. Integer fields, cpOrderId and the flag are
 * stored without any check. info() joins labeled field values into one string.
 */
package com.solnenix.rhsdk;

import app.device.info.PayLogger;

import com.common.decrypt_string;

import java.io.Serializable;

/**
 * 支付接口实体类
 */
public class CWPayParams implements Serializable {
    /**
     * Fixed stream identifier. Changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 12L;

    private String productId;               // 商品ID
    private String productName;             // 商品名称
    private String productDesc;             // 商品描述
    private int price;                      // 商品价格
    private int ratio;                      // 兑换比例
    private int buyNum;                     // 购买个数
    private int coinNum;                    // 购买总数
    private String serverId;                // 服务器ID
    private String serverName;              // 服务器名称
    private String roleId;                  // 角色ID
    private String roleName;                // 角色名称
    private int roleLevel;                  // 等级
    private String payNotifyUrl;            // 支付回调地址
    private String vip;                     // VIP等级
    private String orderID;                 // 订单号
    private String cpOrderId;               // CP订单号
    private String extension;               // 透传参数
    private String remark;                  // 备注

    /**
     * The three codes are plain ints with no range checks. Their meaning is decided entirely by
     * the callers that set and read them.
     */
    private int payType;
    private int payPlatform;
    private int payModel;
    /**
     * Defaults to false until setNewPay is called.
     */
    private boolean isNewPay;




    /**
     * 参数为空时记录错误日志
     *
     * @param key  参数值
     * @param data 参数说明
     */
    private void returnNull(String key, String data) {
        // Only null triggers the log. An empty string passes silently.
        if (key == null) {
            try {
                // The Throwable is created and caught immediately, only to carry the message
                // "fixed prefix + data". Nothing propagates to the setter's caller.
                throw new Throwable(decrypt_string.decrypt(new int[]{6448, 85, 66, 66, 95, 66, 10}) + data);
            } catch (Throwable e) {
                // Only the message is logged, not the stack trace, and the caller then continues
                // normally.
                PayLogger.getInstance().error(e.getMessage());
            }
        }
    }

    public int getBuyNum() {
        return buyNum;
    }

    public int getCoinNum() {
        return coinNum;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public String getExtension() {
        return extension;
    }

    public String getOrderID() {
        return orderID;
    }

    public int getPayModel() {
        return payModel;
    }

    public String getPayNotifyUrl() {
        return payNotifyUrl;
    }

    public int getPayPlatform() {
        return payPlatform;
    }

    public int getPayType() {
        return payType;
    }

    public int getPrice() {
        return price;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getRatio() {
        return ratio;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoleId() {
        return roleId;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getVip() {
        return vip;
    }

    /**
     * Concatenates a fixed label before each value, in the order shown. Null strings appear as the
     * text "null". Booleans and ints use their default string forms. remark is not part of the
     * output, and cpOrderId comes last even though it is declared earlier.
     */
    public String info() {
        return decrypt_string.decrypt(new int[]{44813, 117282, 123349, 130255, 117373, 86039, 7, 45, 125, 127, 98, 105, 120, 110, 121, 68, 105, 48}) + productId
                + decrypt_string.decrypt(new int[]{24953, 115, 89, 9, 11, 22, 29, 12, 26, 13, 55, 24, 20, 28, 68}) + productName
                + decrypt_string.decrypt(new int[]{45784, 210, 248, 168, 170, 183, 188, 173, 187, 172, 156, 189, 171, 187, 229}) + productDesc
                + decrypt_string.decrypt(new int[]{57364, 30, 52, 100, 102, 125, 119, 113, 41}) + price
                + decrypt_string.decrypt(new int[]{27978, 64, 106, 56, 43, 62, 35, 37, 119}) + ratio
                + decrypt_string.decrypt(new int[]{55169, 139, 161, 227, 244, 248, 207, 244, 236, 188}) + buyNum
                + decrypt_string.decrypt(new int[]{23144, 98, 72, 11, 7, 1, 6, 38, 29, 5, 85}) + coinNum
                + decrypt_string.decrypt(new int[]{60440, 18, 56, 107, 125, 106, 110, 125, 106, 81, 124, 37}) + serverId
                + decrypt_string.decrypt(new int[]{2079, 21, 63, 108, 122, 109, 105, 122, 109, 81, 126, 114, 122, 34}) + serverName
                + decrypt_string.decrypt(new int[]{53577, 67, 105, 59, 38, 37, 44, 0, 45, 116}) + roleId
                + decrypt_string.decrypt(new int[]{58278, 172, 134, 212, 201, 202, 195, 232, 199, 203, 195, 155}) + roleName
                + decrypt_string.decrypt(new int[]{26097, 251, 209, 131, 158, 157, 148, 189, 148, 135, 148, 157, 204}) + roleLevel
                + decrypt_string.decrypt(new int[]{55121, 91, 113, 33, 48, 40, 31, 62, 37, 56, 55, 40, 4, 35, 61, 108}) + payNotifyUrl
                + decrypt_string.decrypt(new int[]{30116, 174, 132, 210, 205, 212, 153}) + vip
                + decrypt_string.decrypt(new int[]{24240, 186, 144, 223, 194, 212, 213, 194, 249, 244, 141}) + orderID
                + decrypt_string.decrypt(new int[]{40859, 145, 187, 254, 227, 239, 254, 245, 232, 242, 244, 245, 166}) + extension
                + decrypt_string.decrypt(new int[]{6546, 152, 178, 226, 243, 235, 198, 235, 226, 247, 175}) + payType
                + decrypt_string.decrypt(new int[]{21665, 171, 129, 209, 192, 216, 241, 205, 192, 213, 199, 206, 211, 204, 156}) + payPlatform
                + decrypt_string.decrypt(new int[]{61364, 190, 148, 196, 213, 205, 249, 219, 208, 209, 216, 137}) + payModel
                + decrypt_string.decrypt(new int[]{22984, 194, 232, 161, 187, 134, 173, 191, 152, 169, 177, 245}) + isNewPay
                + decrypt_string.decrypt(new int[]{10736, 250, 208, 147, 128, 191, 130, 148, 149, 130, 185, 148, 205}) + cpOrderId;
    }

    public boolean isNewPay() {
        return isNewPay;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    /**
     * Unlike the other string setters, this one stores null without logging anything.
     */
    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setExtension(String extension) {
        // The log message is written first, and then the value is assigned regardless, so a null
        // extension still replaces the previous value.
        this.returnNull(extension, decrypt_string.decrypt(new int[]{43061, 80, 77, 65, 80, 91, 70, 92, 90, 91, 21, 92, 70, 21, 91, 64, 89, 89}));
        this.extension = extension;
    }

    public void setNewPay(boolean newPay) {
        isNewPay = newPay;
    }

    public void setOrderID(String orderID) {
        // A null orderID is logged but still stored, so getOrderID can return null afterwards.
        this.returnNull(orderID, decrypt_string.decrypt(new int[]{23520, 143, 146, 132, 133, 146, 169, 164, 192, 137, 147, 192, 142, 149, 140, 140}));
        this.orderID = orderID;
    }

    public void setPayModel(int payModel) {
        this.payModel = payModel;
    }

    public void setPayNotifyUrl(String payNotifyUrl) {
        // Like the other checked setters, this one only logs a null value and does not refuse it.
        this.returnNull(payNotifyUrl, decrypt_string.decrypt(new int[]{20115, 227, 242, 234, 221, 252, 231, 250, 245, 234, 198, 225, 255, 179, 250, 224, 179, 253, 230, 255, 255}));
        this.payNotifyUrl = payNotifyUrl;
    }

    public void setPayPlatform(int payPlatform) {
        this.payPlatform = payPlatform;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * Stored as given. Zero and negative prices are not checked here.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public void setProductDesc(String productDesc) {
        this.returnNull(productDesc, decrypt_string.decrypt(new int[]{30151, 183, 181, 168, 163, 178, 164, 179, 131, 162, 180, 164, 231, 174, 180, 231, 169, 178, 171, 171}));
        this.productDesc = productDesc;
    }

    public void setProductId(String productId) {
        // The product id is checked for null the same way. info() prints it first.
        this.returnNull(productId, decrypt_string.decrypt(new int[]{17792, 240, 242, 239, 228, 245, 227, 244, 201, 228, 160, 233, 243, 160, 238, 245, 236, 236}));
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.returnNull(productName, decrypt_string.decrypt(new int[]{18236, 76, 78, 83, 88, 73, 95, 72, 114, 93, 81, 89, 28, 85, 79, 28, 82, 73, 80, 80}));
        this.productName = productName;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public void setRemark(String remark) {
        // remark is checked and stored but never printed by info().
        this.returnNull(remark, decrypt_string.decrypt(new int[]{38657, 115, 100, 108, 96, 115, 106, 33, 104, 114, 33, 111, 116, 109, 109}));
        this.remark = remark;
    }

    public void setRoleId(String roleId) {
        this.returnNull(roleId, decrypt_string.decrypt(new int[]{56752, 194, 223, 220, 213, 249, 212, 144, 217, 195, 144, 222, 197, 220, 220}));
        this.roleId = roleId;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.returnNull(roleName, decrypt_string.decrypt(new int[]{33755, 169, 180, 183, 190, 149, 186, 182, 190, 251, 178, 168, 251, 181, 174, 183, 183}));
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        // Same log-then-store pattern, with its own fixed description string.
        this.returnNull(serverId, decrypt_string.decrypt(new int[]{32891, 8, 30, 9, 13, 30, 9, 50, 31, 91, 18, 8, 91, 21, 14, 23, 23}));
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.returnNull(serverName, decrypt_string.decrypt(new int[]{32776, 123, 109, 122, 126, 109, 122, 70, 105, 101, 109, 40, 97, 123, 40, 102, 125, 100, 100}));
        this.serverName = serverName;
    }

    public void setVip(String vip) {
        // A null vip is logged and kept. info() then prints it as "null".
        this.returnNull(vip, decrypt_string.decrypt(new int[]{11865, 47, 48, 41, 121, 48, 42, 121, 55, 44, 53, 53}));
        this.vip = vip;
    }
}
