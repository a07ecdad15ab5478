/*
 * Models an axis-aligned rectangle by its top-left origin and its size. Static helpers give the
 * bounding union of two rectangles and their overlap area, and there is a point test. The JSON
 * form holds a two-element position array and a two-element size array. Right and bottom edges are
 * always computed as origin plus size.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONObject;

public class Rect2 {
    public double x;
    public double y;
    public double width;
    public double height;

    public Rect2(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static Rect2 union(Rect2 r1, Rect2 r2) {
        if (r1 == null) {
            // A null side returns the other argument itself, not a copy, and two nulls give null.
            return r2;
        }
        if (r2 == null) {
            return r1;
        }
        double left1 = r1.x;
        double top1 = r1.y;
        double right1 = left1 + r1.width;
        double bottom1 = top1 + r1.height;
        double left2 = r2.x;
        double top2 = r2.y;
        double right2 = left2 + r2.width;
        double bottom2 = top2 + r2.height;
        double left = Math.min(left1, left2);
        double top = Math.min(top1, top2);
        double right = Math.max(right1, right2);
        double bottom = Math.max(bottom1, bottom2);
        String log = decrypt_string.decrypt(new int[]{23849, 81, 24, 19}) + left +
                decrypt_string.decrypt(new int[]{52451, 195, 154, 210, 217}) + top + decrypt_string.decrypt(new int[]{26375, 39, 127, 53, 61}) + right + decrypt_string.decrypt(new int[]{11571, 19, 74, 1, 9}) + bottom;
        LogUtils.d(decrypt_string.decrypt(new int[]{53556, 76, 81, 85, 71, 77}), log);
        // Example: (0,0,2,2) and (1,1,3,3) give left 0, top 0, right 4 and bottom 4, so the result
        // is (0,0,4,4). Math.abs keeps the width and height non-negative.
        return new Rect2(left, top, Math.abs(right - left), Math.abs(bottom - top));
    }

    public boolean contains(double px, double py) {
        // Points on an edge are excluded, and a zero or negative size never contains a point. For
        // (0,0,10,10), the point (5,5) is inside but (0,5) is not.
        return width > 0 && height > 0 && px > x && px < (x + width) && py > y && py < (y + height);
    }

    public static Rect2 fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        JSONArray pos = jsonObject.optJSONArray(decrypt_string.decrypt(new int[]{63990, 134, 153, 159, 152, 130}));
        JSONArray size = jsonObject.optJSONArray(decrypt_string.decrypt(new int[]{25222, 245, 239, 252, 227}));
        // Both arrays must exist and hold exactly two entries, otherwise the result is null.
        if (pos == null || pos.length() != 2 || size == null || size.length() != 2) {
            return null;
        }
        // Size is read with optInt, so a width of 2.7 becomes 2. A non-numeric position entry
        // gives NaN.
        return new Rect2(pos.optDouble(0), pos.optDouble(1), size.optInt(0), size.optInt(1));
    }

    public static JSONObject toJson(Rect2 rect) {
        if (rect == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray pos = new JSONArray();
            // JSONArray.put with a double throws for NaN or infinite values, which lands in the
            // catch below and ends in a null return.
            pos.put(0, rect.x);
            pos.put(1, rect.y);
            jsonObject.put(decrypt_string.decrypt(new int[]{15021, 221, 194, 196, 195, 217}), pos);
            JSONArray size = new JSONArray();
            size.put(0, rect.width);
            size.put(1, rect.height);
            jsonObject.put(decrypt_string.decrypt(new int[]{5749, 6, 28, 15, 16}), size);
            return jsonObject;
        } catch (Exception e) {
            LogUtils.e(decrypt_string.decrypt(new int[]{24121, 65, 92, 88, 74, 64}), decrypt_string.decrypt(new int[]{18374, 172, 181, 169, 168, 252}) + e.getMessage());
        }
        return null;
    }

    public static double intersectionArea(Rect2 r1, Rect2 r2) {
        if (r1 == null || r2 == null) {
            return 0;
        }
        double l1 = r1.x;
        double t1 = r1.y;
        double r_1 = l1 + r1.width;
        double b1 = t1 + r1.height;
        double l2 = r2.x;
        double t2 = r2.y;
        double r_2 = l2 + r2.width;
        double b2 = t2 + r2.height;
        // The corners of the overlap box are computed first but are used only once the check below
        // finds an overlap.
        double l = Math.max(l1, l2);
        double t = Math.max(t1, t2);
        double r = Math.min(r_1, r_2);
        double b = Math.min(b1, b2);
        // no overlap
        if (t1 >= b2 || r_1 <= l2 || b1 <= t2 || l1 >= r_2) {
            return 0;
        }

        // Because the check uses >= and <=, rectangles that only share an edge return 0. Example:
        // (0,0,4,4) and (2,2,4,4) give l 2, t 2, r 4 and b 4, so the area is 4.
        return (r - l) * (b - t);
    }
}
