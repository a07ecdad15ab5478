// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class ExpressionParser {
    public ExpressionParser() {}
    public com.xiaomi.ad.mediation.sdk.ExpressionParser evaluate(org.json.JSONObject a0) { return null; }
    public static com.xiaomi.ad.mediation.sdk.ExpressionParser parse(java.lang.String a0) { return null; }
}
