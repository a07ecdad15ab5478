/*
 * Holds one template element's type, content, text, name and two AdTemplateConfig values, and maps
 * its type string to an integer code. A static table, filled once when the class loads, pairs type
 * strings from decrypt_string with codes from 0 to 29, and many strings share one code.
 * getTypeCode checks for an empty type, then handles one special type by combining it with
 * content, and only then reads the table. The setters just store their arguments, so type, content
 * and frame must be set before getTypeCode or getFrameSize gives a meaningful result.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public class TemplateNode {
    /**
     * Public and mutable, so entries added or replaced anywhere change what getTypeCode returns
     * for every node; a miss in this map makes getTypeCode return -1.
     */
    public static final Map<String, Integer> typeCodes = new HashMap<>();

    static {
        // Each put maps one decoded string to a code; if two calls ever produce the same string,
        // the later call wins because HashMap.put replaces the value.
        typeCodes.put(decrypt_string.decrypt(new int[]{40825, 11, 22, 22, 13}), 8);
        typeCodes.put(decrypt_string.decrypt(new int[]{10133, 243, 250, 250, 225, 240, 231}), 6);
        typeCodes.put(decrypt_string.decrypt(new int[]{23290, 159, 151, 138, 142, 131}), 6);
        // Code 0 is also what getTypeCode returns for a null or empty type, so the code alone does
        // not separate a node with no type from one whose type maps to 0.
        typeCodes.put(decrypt_string.decrypt(new int[]{29999, 91, 70, 91, 67, 74}), 0);
        typeCodes.put(decrypt_string.decrypt(new int[]{15498, 249, 255, 232, 254, 227, 254, 230, 239}), 0);
        typeCodes.put(decrypt_string.decrypt(new int[]{1979, 200, 212, 206, 201, 216, 222}), 0);
        typeCodes.put(decrypt_string.decrypt(new int[]{13200, 227, 243, 255, 226, 245, 189, 243, 255, 229, 254, 228}), 0);
        typeCodes.put(decrypt_string.decrypt(new int[]{63864, 12, 29, 0, 12, 39, 11, 12, 25, 10}), 0);
        typeCodes.put(decrypt_string.decrypt(new int[]{37409, 85, 68, 89, 85}), 0);
        typeCodes.put(decrypt_string.decrypt(new int[]{38167, 99, 118, 112, 58, 112, 101, 120, 98, 103}), 17);
        typeCodes.put(decrypt_string.decrypt(new int[]{35972, 229, 244, 244, 169, 242, 225, 246, 247, 237, 235, 234}), 0);
        typeCodes.put(decrypt_string.decrypt(new int[]{10839, 51, 50, 33, 50, 59, 56, 39, 58, 50, 57, 35, 122, 57, 54, 58, 50}), 0);
        typeCodes.put(decrypt_string.decrypt(new int[]{54716, 204, 206, 213, 202, 221, 223, 197, 145, 216, 217, 200, 221, 213, 208}), 23);
        // This run of eight puts all gives code 1, and one more put further down also gives 1.
        typeCodes.put(decrypt_string.decrypt(new int[]{34862, 71, 67, 79, 73, 75}), 1);
        typeCodes.put(decrypt_string.decrypt(new int[]{26785, 200, 204, 192, 198, 196, 140, 214, 200, 197, 196}), 1);
        typeCodes.put(decrypt_string.decrypt(new int[]{37258, 227, 231, 235, 237, 239, 167, 249, 251, 255, 235, 248, 239}), 1);
        typeCodes.put(decrypt_string.decrypt(new int[]{16434, 91, 95, 83, 85, 87, 31, 94, 93, 92, 85}), 1);
        typeCodes.put(decrypt_string.decrypt(new int[]{43057, 88, 92, 80, 86, 84, 28, 66, 65, 93, 80, 66, 89}), 1);
        typeCodes.put(decrypt_string.decrypt(new int[]{32984, 177, 181, 185, 191, 189, 245, 187, 183, 174, 189, 170}), 1);
        typeCodes.put(decrypt_string.decrypt(new int[]{60893, 188, 173, 173, 240, 180, 190, 178, 179}), 1);
        typeCodes.put(decrypt_string.decrypt(new int[]{49141, 156, 150, 154, 155, 216, 145, 154, 130, 155, 153, 154, 148, 145}), 1);
        // Codes 4 and 5 here are the same values that getTypeCode returns from its special case,
        // so those two codes can come either from this table or from the content check.
        typeCodes.put(decrypt_string.decrypt(new int[]{41643, 199, 196, 204, 196, 202, 207}), 4);
        typeCodes.put(decrypt_string.decrypt(new int[]{43649, 237, 238, 230, 238, 244, 239, 232, 238, 239}), 5);
        typeCodes.put(decrypt_string.decrypt(new int[]{32496, 156, 159, 151, 159, 221, 133, 158, 153, 159, 158}), 9);
        typeCodes.put(decrypt_string.decrypt(new int[]{47453, 57, 52, 46, 49, 52, 54, 56}), 3);
        typeCodes.put(decrypt_string.decrypt(new int[]{26776, 251, 244, 247, 235, 253}), 3);
        typeCodes.put(decrypt_string.decrypt(new int[]{31872, 227, 236, 239, 243, 229, 173, 230, 233, 236, 236}), 3);
        typeCodes.put(decrypt_string.decrypt(new int[]{53383, 240, 226, 229, 241, 238, 226, 240, 170, 228, 235, 232, 244, 226}), 22);
        typeCodes.put(decrypt_string.decrypt(new int[]{37886, 152, 155, 155, 154, 156, 159, 157, 149, 211, 154, 151, 141, 146, 151, 149, 155}), 12);
        // Seven puts in a row give code 2, and one more put further down also gives 2.
        typeCodes.put(decrypt_string.decrypt(new int[]{5266, 240, 231, 230, 230, 253, 252}), 2);
        typeCodes.put(decrypt_string.decrypt(new int[]{24910, 42, 33, 57, 32, 34, 33, 47, 42, 25, 39, 58, 38, 7, 45, 33, 32}), 2);
        typeCodes.put(decrypt_string.decrypt(new int[]{47948, 40, 35, 59, 34, 32, 35, 45, 40, 14, 57, 56, 56, 35, 34}), 2);
        typeCodes.put(decrypt_string.decrypt(new int[]{55911, 1, 14, 11, 11, 37, 18, 19, 19, 8, 9}), 2);
        typeCodes.put(decrypt_string.decrypt(new int[]{35392, 44, 33, 35, 37, 2, 53, 52, 52, 47, 46}), 2);
        typeCodes.put(decrypt_string.decrypt(new int[]{61313, 226, 224, 243, 229, 195, 244, 245, 245, 238, 239}), 2);
        typeCodes.put(decrypt_string.decrypt(new int[]{11452, 223, 211, 208, 211, 201, 206, 241, 213, 196, 200, 201, 206, 217, 254, 201, 200, 200, 211, 210}), 2);
        typeCodes.put(decrypt_string.decrypt(new int[]{53648, 241, 226, 226, 255, 231, 210, 229, 228, 228, 255, 254}), 1);
        typeCodes.put(decrypt_string.decrypt(new int[]{27681, 69, 78, 86, 79, 77, 78, 64, 69, 12, 81, 83, 78, 70, 83, 68, 82, 82, 12, 67, 84, 85, 85, 78, 79}), 2);
        typeCodes.put(decrypt_string.decrypt(new int[]{12090, 76, 95, 73, 73, 95, 86}), 6);
        typeCodes.put(decrypt_string.decrypt(new int[]{24564, 157, 153, 149, 147, 145, 217, 147, 134, 155, 129, 132}), 6);
        typeCodes.put(decrypt_string.decrypt(new int[]{58824, 171, 189, 187, 188, 167, 165, 229, 171, 167, 165, 184, 167, 166, 173, 166, 188, 229, 190, 173, 187, 187, 173, 164}), 6);
        typeCodes.put(decrypt_string.decrypt(new int[]{6123, 136, 138, 153, 132, 158, 152, 142, 135}), 24);
        typeCodes.put(decrypt_string.decrypt(new int[]{60927, 156, 158, 141, 144, 138, 140, 154, 147, 210, 137, 154, 140, 140, 154, 147}), 26);
        typeCodes.put(decrypt_string.decrypt(new int[]{48974, 34, 43, 39, 61, 59, 60, 43, 99, 39, 32, 58, 43, 60, 47, 45, 58}), 25);
        // Four consecutive puts give code 7.
        typeCodes.put(decrypt_string.decrypt(new int[]{44513, 151, 136, 133, 132, 142, 204, 137, 133}), 7);
        typeCodes.put(decrypt_string.decrypt(new int[]{54902, 0, 31, 18, 19, 25}), 7);
        typeCodes.put(decrypt_string.decrypt(new int[]{20054, 32, 63, 50, 51, 57, 123, 32, 50}), 7);
        typeCodes.put(decrypt_string.decrypt(new int[]{61669, 147, 140, 129, 128, 138, 200, 150, 148}), 7);
        typeCodes.put(decrypt_string.decrypt(new int[]{26925, 64, 88, 89, 72, 73}), 10);
        typeCodes.put(decrypt_string.decrypt(new int[]{19374, 221, 218, 207, 220}), 11);
        typeCodes.put(decrypt_string.decrypt(new int[]{48678, 85, 77, 79, 86, 11, 69, 73, 83, 72, 82, 66, 73, 81, 72, 85}), 19);
        typeCodes.put(decrypt_string.decrypt(new int[]{46744, 235, 243, 241, 232, 181, 239, 241, 236, 240, 181, 251, 247, 237, 246, 236, 252, 247, 239, 246, 235, 181, 235, 243, 241, 232, 181, 250, 236, 246}), 21);
        typeCodes.put(decrypt_string.decrypt(new int[]{45981, 238, 246, 244, 237, 176, 234, 244, 233, 245, 176, 254, 242, 232, 243, 233, 249, 242, 234, 243, 238, 176, 235, 244, 249, 248, 242, 176, 254, 242, 232, 243, 233, 249, 242, 234, 243}), 13);
        typeCodes.put(decrypt_string.decrypt(new int[]{26436, 55, 47, 45, 52, 105, 51, 45, 48, 44, 105, 39, 43, 49, 42, 48, 32, 43, 51, 42, 55, 105, 55, 47, 45, 52, 105, 39, 43, 49, 42, 48, 32, 43, 51, 42}), 20);
        typeCodes.put(decrypt_string.decrypt(new int[]{30413, 190, 166, 164, 189, 224, 186, 164, 185, 165, 224, 185, 164, 160, 168}), 14);
        typeCodes.put(decrypt_string.decrypt(new int[]{6193, 66, 90, 88, 65, 28, 70, 88, 69, 89, 28, 69, 88, 92, 84, 28, 82, 94, 68, 95, 69, 85, 94, 70, 95}), 13);
        typeCodes.put(decrypt_string.decrypt(new int[]{3960, 11, 19, 17, 8, 85, 15, 17, 12, 16, 85, 12, 17, 21, 29, 85, 11, 19, 17, 8, 85, 26, 12, 22}), 15);
        typeCodes.put(decrypt_string.decrypt(new int[]{38661, 118, 110, 108, 117}), 27);
        typeCodes.put(decrypt_string.decrypt(new int[]{40192, 116, 105, 109, 101, 100, 111, 119, 110}), 13);
        typeCodes.put(decrypt_string.decrypt(new int[]{8341, 252, 246, 250, 251}), 16);
        typeCodes.put(decrypt_string.decrypt(new int[]{2891, 56, 40, 36, 57, 46, 8, 36, 62, 37, 63, 28, 34, 63, 35, 2, 40, 36, 37}), 6);
        typeCodes.put(decrypt_string.decrypt(new int[]{17465, 74, 73, 85, 80, 77, 20, 85, 80, 87, 92}), 18);
        typeCodes.put(decrypt_string.decrypt(new int[]{63898, 249, 232, 255, 251, 238, 243, 236, 255, 183, 234, 246, 251, 227, 251, 248, 246, 255, 183, 248, 251, 243, 238}), 0);
        typeCodes.put(decrypt_string.decrypt(new int[]{54397, 14, 30, 18, 15, 24, 80, 30, 18, 8, 19, 9, 80, 9, 4, 13, 24, 80, 79}), 0);
        // These two puts hold the highest codes, 28 and 29; every integer from 0 to 29 is used by
        // at least one put.
        typeCodes.put(decrypt_string.decrypt(new int[]{15981, 1, 2, 25, 25, 4, 8}), 28);
        typeCodes.put(decrypt_string.decrypt(new int[]{7139, 138, 142, 130, 132, 134, 206, 133, 143, 138, 147, 206, 144, 143, 138, 135, 134}), 29);
    }

    /**
     * Set only through setStyle and setFrame; toString prints null for either one while it is
     * unset.
     */
    private AdTemplateConfig style;
    private AdTemplateConfig frame;
    private String text;
    private String type;
    private String content;
    private String name;
    /**
     * No method of this class writes this field, so getMarginRight returns 0.0.
     */
    private float marginRight;

    public AdTemplateConfig getStyle() {
        return style;
    }

    public AdTemplateConfig getFrame() {
        return frame;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    /**
     * Lookup order: a null or empty type gives 0; next the special type is combined with content
     * and checked for two markers; last the table is consulted, with -1 for anything absent.
     */
    public int getTypeCode() {
        if (TextUtils.isEmpty(type)) {
            return 0;
        } else if (type.equals(decrypt_string.decrypt(new int[]{49907, 159, 156, 148, 156}))) {
            // The concatenation is assigned to the type field itself, so afterwards getType
            // returns the combined string, and a second getTypeCode call no longer matches the
            // special value and goes straight to the table with that string; a null content is
            // appended as the text null.
            type += content;
            // The first marker is tested before the second, so a combined string containing both
            // yields 4, not 5; if neither matches, control falls through to the table lookup with
            // the combined string.
            if (this.type.contains(decrypt_string.decrypt(new int[]{56267, 167, 164, 172, 164, 170, 175}))) {
                return 4;
            } else if (type.contains(decrypt_string.decrypt(new int[]{28686, 98, 97, 105, 97, 123, 96, 103, 97, 96}))) {
                return 5;
            }
        }
        // The non-null check comes before unboxing, which avoids a NullPointerException for a type
        // the table lacks.
        if (typeCodes.get(type) != null) {
            return typeCodes.get(type);
        }

        return -1;
    }

    /**
     * Delegates to frame, so calling this before setFrame throws a NullPointerException.
     */
    public int getFrameSize() {
        return frame.getSize();
    }

    @Override
    public String toString() {
        // Builds a readable dump from decoded label strings and the fields type, content, frame,
        // style and name; text and marginRight are left out, and frame and style print through
        // their own toString.
        return decrypt_string.decrypt(new int[]{34427, 63, 2, 21, 26, 22, 18, 24, 55, 26, 2, 20, 14, 15, 57, 9, 18, 24, 16, 0, 15, 2, 11, 30, 70, 92}) + type + '\'' +
                decrypt_string.decrypt(new int[]{26618, 214, 218, 158, 155, 142, 155, 199, 221}) + content + '\'' +
                decrypt_string.decrypt(new int[]{2172, 80, 92, 10, 29, 16, 9, 25, 65}) + frame +
                decrypt_string.decrypt(new int[]{19077, 169, 165, 241, 237, 224, 232, 224, 211, 228, 233, 240, 224, 184}) + style +
                decrypt_string.decrypt(new int[]{34726, 138, 134, 194, 199, 210, 199, 227, 222, 210, 212, 199, 239, 200, 192, 201, 155, 129}) + name + '\'' +
                '}';
    }


    public float getMarginRight() {
        return marginRight;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getName() {
        return name;
    }

    /**
     * getTypeCode may append this value to type, so for the special type it must be set before the
     * first getTypeCode call.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setStyle(AdTemplateConfig style) {
        this.style = style;
    }

    /**
     * Also replaces any combined string an earlier getTypeCode call stored in type.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setFrame(AdTemplateConfig frame) {
        this.frame = frame;
    }


}
