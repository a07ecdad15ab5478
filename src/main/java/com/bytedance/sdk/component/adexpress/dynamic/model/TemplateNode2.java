/*
 * Holds one node of a layout tree built over a TemplateNode, whose frame (an AdTemplateConfig)
 * supplies base and extra sizes, insets, border, edges, content type, text and id. Layout code
 * fills in width, height, margins, padding, scale, path, visibility and the parent and child links
 * through setters. The compute methods derive outer sizes from the frame, and buildKey produces a
 * string identifier. The frame-based methods dereference source and its frame directly, so
 * setSource must come first; buildKey alone tolerates a null frame.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 模板树节点
 */

public class TemplateNode2 {

    // 基础属性
    private String name;
    private float scaleFactor;
    private float width;
    private float height;

    // 用于绘制的布局属性
    private float paddingLeft;
    private float paddingTop;
    private float marginLeft;
    private float marginTop;

    private TemplateNode source;

    // 节点路径
    private String path;

    private List<TemplateNode2> children;
    /**
     * Children grouped into sublists, kept separately from children; removeEmptyChildLists prunes
     * the empty groups.
     */
    private List<List<TemplateNode2>> childLists;
    private TemplateNode2 parent;
    private boolean visible;

    // 扩展参数
    private Map<String, String> extras = new HashMap<>();
    // 自定义属性
    private Map<Integer, String> attrMap = new HashMap<>();


    /**
     * Outer width: content width plus left and right insets plus the border on both sides. For
     * example, base 100, extra 20, insets 5 and 5 and border 2 give 120 + 10 + 4 = 134.
     */
    public float computeScore() {
        AdTemplateConfig config = this.source.getFrame();
        return computeContentSize() + config.getInsetLeft() + config.getInsetRight() + config.getBorderSize() * 2.0F;
    }

    public float getWidth() {
        return this.width;
    }

    public float getMarginTop() {
        return this.marginTop;
    }

    /**
     * Inner width as an int: the frame's base width plus its extra width, without insets or
     * border.
     */
    public int computeContentSize() {
        AdTemplateConfig config = this.source.getFrame();
        return config.getBaseWidth() + config.getExtraWidth();
    }


    public List<List<TemplateNode2>> getChildLists() {
        return this.childLists;
    }

    public String getName() {
        return this.name;
    }

    public String getSourceName() {
        return this.source.getFrame().getName();
    }

    public boolean isVisible() {
        return this.visible;
    }

    public TemplateNode getSource() {
        return this.source;
    }

    public TemplateNode2 getParent() {
        return this.parent;
    }

    public float getPaddingLeft() {
        return this.paddingLeft;
    }

    public String getPath() {
        return this.path;
    }

    /**
     * Outer height, built like computeScore but from computeBaseSize and the top and bottom
     * insets.
     */
    public float computeHeight() {
        AdTemplateConfig config = this.source.getFrame();
        return computeBaseSize() + config.getInsetTop() + config.getInsetBottom() + config.getBorderSize() * 2.0F;
    }

    public int computeBaseSize() {
        AdTemplateConfig config = this.source.getFrame();
        return config.getBaseHeight() + config.getExtraHeight();
    }

    public float getMarginLeft() {
        return this.marginLeft;
    }

    /**
     * TextUtils.equals accepts nulls, so a frame with no content type simply yields false.
     */
    public boolean isDynamicType() {
        return TextUtils.equals(this.source.getFrame().getContentType(), decrypt_string.decrypt(new int[]{54585, 95, 85, 92, 65}));
    }

    public float getHeight() {
        return this.height;
    }

    @Override
    public String toString() {
        return decrypt_string.decrypt(new int[]{22749, 153, 164, 179, 188, 176, 180, 190, 145, 188, 164, 178, 168, 169,
                136, 179, 180, 169, 166, 180, 185, 224, 250}) + this.name + "'"
                + decrypt_string.decrypt(new int[]{46366, 50, 62, 102, 35}) + this.marginLeft
                + decrypt_string.decrypt(new int[]{24779, 231, 235, 178, 246}) + this.width
                + decrypt_string.decrypt(new int[]{7786, 70, 74, 29, 3, 14, 30, 2, 87}) + this.height
                + decrypt_string.decrypt(new int[]{11813, 9, 5, 77, 64, 76, 66, 77, 81, 24}) + this.paddingLeft
                + decrypt_string.decrypt(new int[]{47365, 41, 37, 119, 96, 104, 100, 108, 107, 82, 108, 97, 113, 109,
                56}) + this.scaleFactor + decrypt_string.decrypt(new int[]{33604, 104, 100, 54, 43, 43, 48, 6, 54, 45, 39, 47, 121})
                + this.source + decrypt_string.decrypt(new int[]{40780, 96, 108, 47, 36, 37, 32, 40, 62, 41, 34, 14, 62, 37, 47,
                39, 25, 34, 37, 56, 63, 113}) + this.children + "}";
    }

    public boolean hasInvalidSize() {
        // Any single negative edge marks the node invalid; zero is accepted.
        if (this.source.getFrame().getLeft() < 0 || this.source.getFrame().getTop() < 0 || this.source.getFrame().getRight() < 0 || this.source.getFrame().getBottom() < 0) {
            return true;
        }
        return false;
    }

    public float getPaddingTop() {
        return this.paddingTop;
    }

    /**
     * Returns the live map, so callers' changes are visible through the node alongside putExtra.
     */
    public Map<String, String> getExtras() {
        return this.extras;
    }

    /**
     * A null list and an empty list are treated alike.
     */
    public boolean isChildrenEmpty() {
        return this.children == null || this.children.size() <= 0;
    }

    public void removeEmptyChildLists() {
        if (this.childLists == null || this.childLists.size() <= 0) {
            return;
        }
        // Builds a new list instead of removing in place, dropping null and empty groups while
        // keeping the order of the rest; a null or empty childLists is left as is.
        List<List<TemplateNode2>> childLists = new ArrayList<>();
        for (List<TemplateNode2> list : this.childLists) {
            if (list != null && list.size() > 0) {
                childLists.add(list);
            }
        }
        this.childLists = childLists;
    }

    public Map<Integer, String> getAttrMap() {
        return this.attrMap;
    }

    public List<TemplateNode2> getChildren() {
        return this.children;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setMarginLeft(float marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPaddingLeft(float paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSourceText(String text) {
        // Writes the text onto the source's frame rather than onto this node.
        this.source.getFrame().setText(text);
    }

    public void parseAttrs(JSONArray array) {
        if (array != null) {
            try {
                if (array.length() != 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.optJSONObject(i);
                        // Keys come from an integer field and values from a string field. A
                        // repeated key overwrites the earlier value, and a null entry from
                        // optJSONObject throws, which the catch absorbs.
                        this.attrMap.put(Integer.valueOf(item.optInt(decrypt_string.decrypt(new int[]{56257, 168, 165}))), item.optString(decrypt_string.decrypt(new int[]{43347, 37, 50, 63, 38, 54})));
                    }
                }
            } catch (Throwable ignored) {
                // 遇到无效项时停止解析
            }
        }
    }

    public void setMarginTop(float marginTop) {
        this.marginTop = marginTop;
    }

    public void setChildLists(List<List<TemplateNode2>> childLists) {
        this.childLists = childLists;
    }

    public void setPaddingTop(float paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setSource(TemplateNode source) {
        this.source = source;
    }

    public void setChildren(List<TemplateNode2> children) {
        this.children = children;
    }

    public void setParent(TemplateNode2 parent) {
        this.parent = parent;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void putExtra(String key, String value) {
        this.extras.put(key, value);
    }

    /**
     * Joins source type, name, the frame id when a frame exists, and i, with the same separator
     * between parts. Nodes sharing type and name are therefore told apart by frame id and index.
     */
    public String buildKey(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.source.getType());
        sb.append(decrypt_string.decrypt(new int[]{9370, 160}));
        sb.append(this.name);
        if (this.source.getFrame() != null) {
            sb.append(decrypt_string.decrypt(new int[]{9370, 160}));
            sb.append(this.source.getFrame().getId());
        }
        sb.append(decrypt_string.decrypt(new int[]{9370, 160}));
        sb.append(i);
        return sb.toString();
    }
}
