/*
 * Holds one strategy record as a mutable bean: scalar settings sit on the outer object, and its
 * three list fields carry nested CaltItem and SltItem entries. The setters store values as given
 * and the getters return them unchanged, so no method checks, derives or combines a value. The
 * toString methods of the outer class, CaltItem and SltItem build readable text by joining labels
 * returned from decrypt_string.decrypt with field values. Printing the outer object therefore also
 * prints each nested entry through the list's own toString. AdcContent and its AdItem form a
 * separate pair that no field of the outer class refers to.
 */
package com.soldevel.bx;

import com.common.decrypt_string;

import java.util.List;

/**
 * Every field except bbun starts at the Java default (0, false or null) until its setter runs, so
 * code that reads calt, bss, slt or pmd before they are set must handle null.
 */
public class AdStrategyData {
    /**
     * Starts at 1 rather than 0, so an object whose setBbun never ran reports 1 from getBbun.
     */
    private int bbun = 1;
    /**
     * bss and slt share the SltItem element type but are independent lists; nothing here copies
     * entries between them or keeps them in step.
     */
    private List<SltItem> bss;
    private List<CaltItem> calt;
    /**
     * cpr and bbun are kept and exposed through their accessors but are left out of the toString
     * output.
     */
    private int cpr;
    private int fn;
    private int nad;
    private int nas;
    private int ne;
    private String pmd;
    private List<SltItem> slt;
    private int tsp;
    /**
     * This ues is separate from the ues field of each CaltItem; setting one never changes the
     * other.
     */
    private int ues;
    private boolean bu;
    private boolean bbu;

    public int getBbun() {
        return this.bbun;
    }

    public List<SltItem> getBss() {
        return this.bss;
    }

    public List<CaltItem> getCalt() {
        return this.calt;
    }

    public int getCpr() {
        return this.cpr;
    }

    public int getFn() {
        return this.fn;
    }

    public int getNad() {
        return this.nad;
    }

    public int getNas() {
        return this.nas;
    }

    public int getNe() {
        return this.ne;
    }

    public String getPmd() {
        return this.pmd;
    }

    public List<SltItem> getSlt() {
        return this.slt;
    }

    public int getTsp() {
        return this.tsp;
    }

    public int getUes() {
        return this.ues;
    }

    public boolean isBbu() {
        return this.bbu;
    }

    public boolean isBu() {
        return this.bu;
    }

    public void setBbu(boolean bbu) {
        this.bbu = bbu;
    }

    /**
     * Overwrites the starting value of 1 with no range check, so 0 or negative values are stored
     * as given.
     */
    public void setBbun(int bbun) {
        this.bbun = bbun;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later edits through that
     * reference, or through the list getBss returns, show up in this object; the same holds for
     * setCalt and setSlt.
     */
    public void setBss(List<SltItem> bss) {
        this.bss = bss;
    }

    public void setBu(boolean bu) {
        this.bu = bu;
    }

    public void setCalt(List<CaltItem> calt) {
        this.calt = calt;
    }

    public void setCpr(int cpr) {
        this.cpr = cpr;
    }

    public void setFn(int fn) {
        this.fn = fn;
    }

    public void setNad(int nad) {
        this.nad = nad;
    }

    public void setNas(int nas) {
        this.nas = nas;
    }

    public void setNe(int ne) {
        this.ne = ne;
    }

    public void setPmd(String pmd) {
        this.pmd = pmd;
    }

    public void setSlt(List<SltItem> slt) {
        this.slt = slt;
    }

    public void setTsp(int tsp) {
        this.tsp = tsp;
    }

    public void setUes(int ues) {
        this.ues = ues;
    }

    @Override
    public String toString() {
        // Concatenates, in order, a label and the value for slt, calt, bss, bu, bbu, pmd, tsp,
        // ues, ne, fn, nad and nas, then a closing brace. Each label comes from a fresh decrypt
        // call on every invocation, so repeated printing repeats that work. Lists print through
        // List.toString, which calls SltItem or CaltItem toString on each element, and a null
        // field prints as the text null. A literal single quote follows the value of pmd.
        return decrypt_string.decrypt(new int[]{36078, 175, 138, 189, 154, 156, 143, 154, 139, 137, 151, 170, 143, 154, 143, 149, 157, 130, 154, 211}) + this.slt + decrypt_string.decrypt(new int[]{10612, 88, 84, 23, 21, 24, 0, 73}) + this.calt + decrypt_string.decrypt(new int[]{60241, 125, 113, 51, 34, 34, 108}) + this.bss + decrypt_string.decrypt(new int[]{37436, 16, 28, 94, 73, 1}) + this.bu + decrypt_string.decrypt(new int[]{23546, 214, 218, 152, 152, 143, 199}) + this.bbu + decrypt_string.decrypt(new int[]{47593, 197, 201, 153, 132, 141, 212, 206}) + this.pmd + "'" + decrypt_string.decrypt(new int[]{12967, 139, 135, 211, 212, 215, 154}) + this.tsp + decrypt_string.decrypt(new int[]{3292, 240, 252, 169, 185, 175, 225}) + this.ues + decrypt_string.decrypt(new int[]{11763, 223, 211, 157, 150, 206}) + this.ne + decrypt_string.decrypt(new int[]{7106, 238, 226, 164, 172, 255}) + this.fn + decrypt_string.decrypt(new int[]{55981, 129, 141, 195, 204, 201, 144}) + this.nad + decrypt_string.decrypt(new int[]{52181, 249, 245, 187, 180, 166, 232}) + this.nas + "}";
    }

    /**
     * Groups a list of AdItem entries with one int, ct; it defines no toString, so printing it
     * yields Object's default class-name-and-hash text rather than its values.
     */
    public static class AdcContent {
        private List<AdItem> alt;
        private int ct;

        /**
         * Six int fields with plain accessors, each 0 until set; like its enclosing class it
         * defines neither toString nor equals, so two items holding the same values still compare
         * unequal.
         */
        public static class AdItem {
            private int aps;
            private int caid;
            private int h;
            private int hm;
            private int w;
            private int wm;

            public int getAps() {
                return this.aps;
            }

            public int getCaid() {
                return this.caid;
            }

            public int getH() {
                return this.h;
            }

            public int getHm() {
                return this.hm;
            }

            public int getW() {
                return this.w;
            }

            public int getWm() {
                return this.wm;
            }

            public void setAps(int aps) {
                this.aps = aps;
            }

            public void setCaid(int caid) {
                this.caid = caid;
            }

            public void setH(int h) {
                this.h = h;
            }

            public void setHm(int hm) {
                this.hm = hm;
            }

            public void setW(int w) {
                this.w = w;
            }

            public void setWm(int wm) {
                this.wm = wm;
            }
        }

        public List<AdItem> getAlt() {
            return this.alt;
        }

        public int getCt() {
            return this.ct;
        }

        public void setAlt(List<AdItem> alt) {
            this.alt = alt;
        }

        public void setCt(int ct) {
            this.ct = ct;
        }
    }

    /**
     * One entry of the calt list: 19 fields, three of them String (btn, pcd, psy) and the rest
     * int, each readable and writable through a paired getter and setter.
     */
    public static class CaltItem {
        private int act;
        private int acts;
        private String btn;
        private int caid;
        private int ctr;
        private int nct;
        private int oads;
        private int pbr;
        private String pcd;
        private String psy;
        private int ptp;
        private int rp;
        private int slm;
        private int tms;
        private int tmsr;
        private int tmsrs;
        private int tsr;
        private int ues;
        private int wcs;

        public int getAct() {
            return this.act;
        }

        public int getActs() {
            return this.acts;
        }

        public String getBtn() {
            return this.btn;
        }

        public int getCaid() {
            return this.caid;
        }

        public int getCtr() {
            return this.ctr;
        }

        public int getNct() {
            return this.nct;
        }

        public int getOads() {
            return this.oads;
        }

        public int getPbr() {
            return this.pbr;
        }

        public String getPcd() {
            return this.pcd;
        }

        public String getPsy() {
            return this.psy;
        }

        public int getPtp() {
            return this.ptp;
        }

        public int getRp() {
            return this.rp;
        }

        public int getSlm() {
            return this.slm;
        }

        public int getTms() {
            return this.tms;
        }

        public int getTmsr() {
            return this.tmsr;
        }

        public int getTmsrs() {
            return this.tmsrs;
        }

        public int getTsr() {
            return this.tsr;
        }

        public int getUes() {
            return this.ues;
        }

        public int getWcs() {
            return this.wcs;
        }

        public void setAct(int act) {
            this.act = act;
        }

        public void setActs(int acts) {
            this.acts = acts;
        }

        public void setBtn(String btn) {
            this.btn = btn;
        }

        public void setCaid(int caid) {
            this.caid = caid;
        }

        public void setCtr(int ctr) {
            this.ctr = ctr;
        }

        public void setNct(int nct) {
            this.nct = nct;
        }

        public void setOads(int oads) {
            this.oads = oads;
        }

        public void setPbr(int pbr) {
            this.pbr = pbr;
        }

        public void setPcd(String pcd) {
            this.pcd = pcd;
        }

        public void setPsy(String psy) {
            this.psy = psy;
        }

        public void setPtp(int ptp) {
            this.ptp = ptp;
        }

        public void setRp(int rp) {
            this.rp = rp;
        }

        public void setSlm(int slm) {
            this.slm = slm;
        }

        public void setTms(int tms) {
            this.tms = tms;
        }

        public void setTmsr(int tmsr) {
            this.tmsr = tmsr;
        }

        public void setTmsrs(int tmsrs) {
            this.tmsrs = tmsrs;
        }

        public void setTsr(int tsr) {
            this.tsr = tsr;
        }

        public void setUes(int ues) {
            this.ues = ues;
        }

        public void setWcs(int wcs) {
            this.wcs = wcs;
        }

        @Override
        public String toString() {
            // Emits all 19 fields, starting with caid and in an order different from the
            // declarations; pcd, psy and btn are each followed by a literal single quote. With
            // nothing set, the sixteen ints print as 0 and the three strings as null.
            return decrypt_string.decrypt(new int[]{62018, 1, 35, 46, 54, 11, 54, 39, 47, 57, 33, 35, 43, 38, 127}) + this.caid + decrypt_string.decrypt(new int[]{54968, 148, 152, 200, 219, 220, 133, 159}) + this.pcd + "'" + decrypt_string.decrypt(new int[]{43338, 102, 106, 58, 62, 58, 119}) + this.ptp + decrypt_string.decrypt(new int[]{61954, 46, 34, 113, 110, 111, 63}) + this.slm + decrypt_string.decrypt(new int[]{51571, 95, 83, 16, 7, 1, 78}) + this.ctr + decrypt_string.decrypt(new int[]{63439, 227, 239, 191, 188, 182, 242, 232}) + this.psy + "'" + decrypt_string.decrypt(new int[]{15146, 6, 10, 88, 90, 23}) + this.rp + decrypt_string.decrypt(new int[]{24533, 249, 245, 180, 182, 161, 232}) + this.act + decrypt_string.decrypt(new int[]{3757, 129, 141, 204, 206, 217, 222, 144}) + this.acts + decrypt_string.decrypt(new int[]{59715, 111, 99, 33, 55, 45, 126, 100}) + this.btn + "'" + decrypt_string.decrypt(new int[]{51359, 179, 191, 240, 254, 251, 236, 162}) + this.oads + decrypt_string.decrypt(new int[]{55945, 165, 169, 253, 228, 250, 180}) + this.tms + decrypt_string.decrypt(new int[]{58975, 115, 127, 42, 58, 44, 98}) + this.ues + decrypt_string.decrypt(new int[]{61942, 218, 214, 129, 149, 133, 203}) + this.wcs + decrypt_string.decrypt(new int[]{54523, 215, 219, 139, 153, 137, 198}) + this.pbr + decrypt_string.decrypt(new int[]{58409, 5, 9, 93, 90, 91, 20}) + this.tsr + decrypt_string.decrypt(new int[]{8728, 52, 56, 118, 123, 108, 37}) + this.nct + decrypt_string.decrypt(new int[]{51541, 121, 117, 33, 56, 38, 39, 104}) + this.tmsr + decrypt_string.decrypt(new int[]{31880, 164, 168, 252, 229, 251, 250, 251, 181}) + this.tmsrs + "}";
        }
    }

    /**
     * One entry of the slt or bss list; et is a list of strings, adc a single string and the
     * remaining six fields are ints.
     */
    public static class SltItem {
        private String adc;
        private int ar;
        /**
         * Held by reference like the outer lists, so edits made through the result of getEt change
         * this item.
         */
        private List<String> et;
        private int ftm;
        private int itm;
        private int mtm;
        private int sid;
        private int stp;

        public String getAdc() {
            return this.adc;
        }

        public int getAr() {
            return this.ar;
        }

        public List<String> getEt() {
            return this.et;
        }

        public int getFtm() {
            return this.ftm;
        }

        public int getItm() {
            return this.itm;
        }

        public int getMtm() {
            return this.mtm;
        }

        public int getSid() {
            return this.sid;
        }

        public int getStp() {
            return this.stp;
        }

        public void setAdc(String adc) {
            this.adc = adc;
        }

        public void setAr(int ar) {
            this.ar = ar;
        }

        public void setEt(List<String> et) {
            this.et = et;
        }

        public void setFtm(int ftm) {
            this.ftm = ftm;
        }

        public void setItm(int itm) {
            this.itm = itm;
        }

        public void setMtm(int mtm) {
            this.mtm = mtm;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public void setStp(int stp) {
            this.stp = stp;
        }

        @Override
        public String toString() {
            // Prints sid first, then et, mtm, itm, ftm, stp, ar and adc, covering all eight
            // fields. et prints through List.toString, for example [a, b] for a two-element list,
            // with a literal quote after it, and the text ends with a quote and a closing brace
            // after adc.
            return decrypt_string.decrypt(new int[]{35219, 192, 255, 231, 218, 231, 246, 254, 232, 224, 250, 247, 174}) + this.sid + decrypt_string.decrypt(new int[]{62410, 230, 234, 175, 190, 247, 237}) + this.et + "'" + decrypt_string.decrypt(new int[]{15, 35, 47, 98, 123, 98, 50}) + this.mtm + decrypt_string.decrypt(new int[]{3700, 88, 84, 29, 0, 25, 73}) + this.itm + decrypt_string.decrypt(new int[]{5467, 119, 123, 61, 47, 54, 102}) + this.ftm + decrypt_string.decrypt(new int[]{24198, 170, 166, 245, 242, 246, 187}) + this.stp + decrypt_string.decrypt(new int[]{18283, 71, 75, 10, 25, 86}) + this.ar + decrypt_string.decrypt(new int[]{4389, 9, 5, 68, 65, 70, 24, 2}) + this.adc + "'}";
        }
    }
}
