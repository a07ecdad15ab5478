// Stand-in for the game-centre SDK's purchase holder (outside code, not in this source).
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {
    private String cpOrderId;
    private String productCode;
    private String purchaseName;
    private String cpUserInfo;
    private int amount;
    private int count;

    public void setCpOrderId(String cpOrderId) { this.cpOrderId = cpOrderId; }
    public void setProductCode(String productCode) { this.productCode = productCode; }
    public void setPurchaseName(String purchaseName) { this.purchaseName = purchaseName; }
    public void setCpUserInfo(String cpUserInfo) { this.cpUserInfo = cpUserInfo; }
    public void setAmount(int amount) { this.amount = amount; }
    public void setCount(int count) { this.count = count; }
}
