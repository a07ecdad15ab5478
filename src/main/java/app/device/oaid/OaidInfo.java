/*
 * Mutable holder for four device identifiers (udid, aaid, vaid and oaid) with a toString for
 * logging. Unset fields stay null.
 */
package app.device.oaid;

import com.common.decrypt_string;

public class OaidInfo {
    private String oaid;
    private String vaid;
    private String aaid;
    private String udid;

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public String getOaid() {
        return oaid;
    }

    public String getVaid() {
        return vaid;
    }

    public String getUdid() {
        return udid;
    }

    public void setVaid(String vaid) {
        this.vaid = vaid;
    }

    public String getAaid() {
        return aaid;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    @Override
    public String toString() {
        // Joins decoded labels with each field in the order udid, aaid, vaid, oaid. Each value is
        // wrapped in single quotes, a null field prints as null, and the result ends with "'}".
        return decrypt_string.decrypt(new int[]{24225, 238, 192, 200, 197, 241, 192, 211, 192, 204, 218, 206, 192, 200,
                197, 156, 134}) + udid + "'" + decrypt_string.decrypt(new int[]{19269, 105, 101, 36, 54, 54, 32, 49,
                54, 3, 44, 41, 32, 11, 36, 40, 32, 120, 98}) + aaid + "'" + decrypt_string.decrypt(new int[]{62195,
                223, 211, 156, 146, 154, 151, 191, 154, 145, 129, 146, 129, 138, 189, 146, 158, 150, 206, 212}) + vaid
                + "'" + decrypt_string.decrypt(new int[]{20102, 170, 166, 233, 231, 239, 226, 208, 227, 244, 245, 239,
                233, 232, 187, 161}) + oaid + "'}";
    }
}
