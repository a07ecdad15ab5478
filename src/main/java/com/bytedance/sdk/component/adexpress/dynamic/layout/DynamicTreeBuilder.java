/*
 * Builds a tree of TemplateNode2 render nodes from a template JSON and a data JSON, then measures
 * the tree with LayoutCalculator. createRenderNode is the entry point: it flattens the data
 * reader, merges the template with the JSON held in the extra config's url, and parses the tree
 * recursively through parseNodeTree and parseElement. It then clamps the root to the size spec and
 * the screen, and lays it out. parseElement fills each node's source from its style JSON,
 * replacing content and text with values looked up in the shared dataReader, so flattening happens
 * before any parsing.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.AdContextProvider;
import com.bytedance.sdk.component.adexpress.dynamic.model.AdTemplateConfig;
import com.bytedance.sdk.component.adexpress.dynamic.model.JsonFlattener;
import com.bytedance.sdk.component.adexpress.dynamic.model.RenderResult;
import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateConfig;
import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode;
import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode2;
import com.bytedance.sdk.component.adexpress.data.RenderData;
import com.bytedance.sdk.component.adexpress.settings.config.ConfigManager;
import com.bytedance.sdk.component.adexpress.util.ScreenUtil;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicTreeBuilder {

    /**
     * Flattened view of dataJson; populateNodeData, resolveFirstValue and getPlaceholder all read
     * data values through it.
     */
    private JsonFlattener dataReader;
    private JSONObject templateJson;
    /**
     * Raw data, read directly only for the integer that picks the element-type branch in
     * parseElement.
     */
    private JSONObject dataJson;
    /**
     * Parsed extra JSON: its url string is merged into the template, and its items feed per-node
     * template merging in parseNodeTree.
     */
    private TemplateConfig extraConfig;

    /**
     * 原始尺寸spec
     */
    private SizeSpec sizeSpec;

    /**
     * Replaced with a new TemplateMerger each time parseNodeTree meets the list-item node type, so
     * it only holds the last one used.
     */
    private TemplateMerger variableResolver;

    /**
     * Maps three source types to a frame variant; parseElement applies the mapping only to frames
     * that are not full screen.
     */
    private static HashMap<String, String> typeMap = new HashMap<>();

    static {
        typeMap.put(decrypt_string.decrypt(new int[]{44749, 190, 184, 175, 185, 164, 185, 161, 168}), decrypt_string.decrypt(new int[]{55018, 142, 143, 153, 137, 152, 131, 154, 158, 131, 133, 132}));
        typeMap.put(decrypt_string.decrypt(new int[]{31684, 183, 171, 177, 182, 167, 161}), decrypt_string.decrypt(new int[]{41353, 250, 230, 252, 251, 234, 236, 245, 232, 249, 249, 167, 232, 249, 249, 214, 231, 232, 228, 236}));
        typeMap.put(decrypt_string.decrypt(new int[]{30130, 193, 209, 192, 215, 215, 220, 193, 218, 221, 198}), decrypt_string.decrypt(new int[]{13519, 171, 182, 161, 174, 162, 166, 172, 144, 172, 189, 170, 174, 187, 166, 185, 170, 225, 188, 172, 189, 170, 170, 161, 188, 167, 160, 187}));
    }

    /**
     * Only stores and parses its inputs; flattening of the data is deferred to createRenderNode.
     */
    public DynamicTreeBuilder(JSONObject templateJson, JSONObject dataJson,
                              JSONObject sizeJson, JSONObject extraJson) {
        this.templateJson = templateJson;
        this.dataJson = dataJson;
        this.dataReader = new JsonFlattener(dataJson);
        // SizeSpec.parse returns a new spec even for null input, so sizeSpec is never null.
        this.sizeSpec = SizeSpec.parse(sizeJson);
        this.extraConfig = TemplateConfig.parse(extraJson);
    }

    /**
     * Copies five data values onto the node as extras, all or nothing: every value is read and
     * checked for null and empty before any putExtra runs, so one missing value leaves the node's
     * extras and visibility unchanged.
     */
    private void populateNodeData(TemplateNode2 bfNode) {
        if (bfNode == null || dataReader == null) {
            return;
        }
        Object firstObj = dataReader.get(decrypt_string.decrypt(new int[]{14004, 221, 217, 213, 211, 209, 154, 132, 154, 193, 198, 216}));
        if (firstObj == null) {
            return;
        }
        String firstExtra = String.valueOf(firstObj);
        if (TextUtils.isEmpty(firstExtra)) {
            return;
        }
        Object secondObj = dataReader.get(decrypt_string.decrypt(new int[]{43295, 107, 118, 107, 115, 122}));
        if (secondObj == null) {
            return;
        }
        String secondExtra = String.valueOf(secondObj);
        if (TextUtils.isEmpty(secondExtra)) {
            return;
        }
        Object thirdObj = dataReader.get(decrypt_string.decrypt(new int[]{16343, 179, 178, 164, 180, 165, 190, 167, 163, 190, 184, 185}));
        if (thirdObj == null) {
            return;
        }
        String thirdExtra = String.valueOf(thirdObj);
        if (TextUtils.isEmpty(thirdExtra)) {
            return;
        }
        Object fourthObj = dataReader.get(decrypt_string.decrypt(new int[]{14409, 32, 42, 38, 39}));
        if (fourthObj == null) {
            return;
        }
        String fourthExtra = String.valueOf(fourthObj);
        if (TextUtils.isEmpty(fourthExtra)) {
            return;
        }
        // The fifth value may come from either of two keys; the first key wins when both are
        // present, and with the first null and the second present the second's text is used.
        Object primaryObj = dataReader.get(decrypt_string.decrypt(new int[]{31405, 204, 221, 221, 131, 204, 221, 221, 242, 195, 204, 192, 200}));
        Object fallbackObj = dataReader.get(decrypt_string.decrypt(new int[]{45302, 133, 153, 131, 132, 149, 147}));
        if (primaryObj == null && fallbackObj == null) {
            return;
        }

        String combinedExtra = String.valueOf(primaryObj == null ? fallbackObj : primaryObj);
        if (TextUtils.isEmpty(combinedExtra)) {
            return;
        }

        // The first and fifth values are stored under keys that differ from the keys they were
        // read from; the other three keep their keys.
        bfNode.putExtra(decrypt_string.decrypt(new int[]{25503, 246, 242, 254, 248, 250, 202, 237, 243}), firstExtra);
        bfNode.putExtra(decrypt_string.decrypt(new int[]{43295, 107, 118, 107, 115, 122}), secondExtra);
        bfNode.putExtra(decrypt_string.decrypt(new int[]{16343, 179, 178, 164, 180, 165, 190, 167, 163, 190, 184, 185}), thirdExtra);
        bfNode.putExtra(decrypt_string.decrypt(new int[]{14409, 32, 42, 38, 39}), fourthExtra);
        bfNode.putExtra(decrypt_string.decrypt(new int[]{31064, 57, 40, 40, 7, 54, 57, 53, 61}), combinedExtra);
        bfNode.setVisible(true);
    }


    /**
     * 构建节点树并计算布局
     *
     * @return 渲染结果节点，失败返回null
     */
    public TemplateNode2 createRenderNode(double density, int widthPixels, double heightPixels, String mDesiredSizeType, RenderData callback) {
        // 1. 展平数据
        dataReader.flatten();

        // 2. 解析模板节点树
        TemplateConfig config = extraConfig;
        // If the config's url is not valid JSON, the exception is only logged and url stays null,
        // so the template is merged with null.
        JSONObject url = null;
        try {
            url = new JSONObject(config.url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject templateJsonObject = NodeFactory.mergeTemplate(templateJson, url);
        // The merged template is parsed with no parent, giving the root of the tree.
        TemplateNode2 rootBFNode = parseNodeTree(templateJsonObject, null);

        // 3. 应用size上下文和maxSize约束
        applySize(rootBFNode);
        LayoutCalculator layoutCalculator = new LayoutCalculator(density, widthPixels, heightPixels, mDesiredSizeType, callback);
        // The max size comes straight from the original size spec, with width starting at 0.
        LayoutCalculator.MaxSize maxSize = new LayoutCalculator.MaxSize();
        maxSize.maxWidth = sizeSpec.width;
        maxSize.maxHeight = sizeSpec.height;
        maxSize.width = 0;
        layoutCalculator.setMaxSize(maxSize);
        // 4. 调用LayoutCalculator.layout()计算布局
        layoutCalculator.layout(rootBFNode, 0, 0);

        // 5. 重置
        layoutCalculator.reset();
        // The calculator's root result carries the laid-out node; a size of exactly 65536 makes
        // this method return null, the failure case the Javadoc mentions.
        RenderResult result = layoutCalculator.rootNode;
        if (result.size == 65536) {
            return null;
        }
        return result.node;
    }

    /**
     * 应用size上下文和maxSize约束
     *
     * @param rootBFNode 根节点
     */
    private void applySize(TemplateNode2 rootBFNode) {
        if (rootBFNode == null) {
            return;
        }
        // The width in pixels comes from the screen config's max width when a screen config
        // exists, otherwise from the device screen; either way it is converted to dp before
        // clamping.
        int width;
        if (ConfigManager.getInstance().getScreenConfig() != null) {
            width = ConfigManager.getInstance().getScreenConfig().getMaxWidth();
        } else {
            width = ScreenUtil.getScreenWidth(AdContextProvider.getContext());
        }

        float maxWidth = ScreenUtil.pxToDip(AdContextProvider.getContext(), width);

        // A fixed spec keeps its width; otherwise it is capped by the screen, e.g. spec width 400
        // on a 360 dp screen gives 360. A NaN width from a missing key makes Math.min return NaN.
        float targetWidth = sizeSpec.fixed ? sizeSpec.width : Math.min(sizeSpec.width, maxWidth);
        // Only an exact zero height takes this branch; a missing height key parses as NaN and goes
        // to the else branch.
        if (sizeSpec.height == 0) {
            rootBFNode.setHeight(targetWidth);
            rootBFNode.getSource().getFrame().setExtension(decrypt_string.decrypt(new int[]{18239, 94, 74, 75, 80}));
            rootBFNode.setPaddingLeft(0);

        } else {
            rootBFNode.setHeight(targetWidth);
            // Unless the spec is fixed, the height is capped against the real screen height in dp,
            // the same way the width is capped; the frame extension constant differs between the
            // two branches.
            int screenHeight = ScreenUtil.pxToDip(AdContextProvider.getContext(), ScreenUtil.getRealScreenHeight(AdContextProvider.getContext()));
            rootBFNode.setPaddingLeft(sizeSpec.fixed ? sizeSpec.height : Math.min(sizeSpec.height, screenHeight));
            rootBFNode.getSource().getFrame().setExtension(decrypt_string.decrypt(new int[]{6843, 221, 210, 195, 222, 223}));
        }
    }

    /**
     * 递归构建节点树，返回TemplateNode2
     *
     * @param mergeTemplate 合并后的模板JSON
     * @param parent        父节点
     * @return 构建的TemplateNode2
     */
    public TemplateNode2 parseNodeTree(JSONObject mergeTemplate, TemplateNode2 parent) {
        if (mergeTemplate == null) {
            return null;
        }

        // A node of one specific type is first replaced by the template merged from the config's
        // item list at its item index; a missing index reads as 0, and a null merge result keeps
        // the original JSON.
        String type = mergeTemplate.optString(decrypt_string.decrypt(new int[]{45242, 206, 195, 202, 223}));
        if (TextUtils.equals(type, decrypt_string.decrypt(new int[]{29881, 218, 204, 202, 205, 214, 212, 148, 218, 214, 212, 201, 214, 215, 220, 215, 205, 148, 207, 220, 202, 202, 220, 213}))) {
            int itemIndex = mergeTemplate.optInt(decrypt_string.decrypt(new int[]{41204, 151, 155, 153, 132, 155, 154, 145, 154, 128, 189, 144}));

            if (extraConfig != null) {
                this.variableResolver = new TemplateMerger();
                JSONObject jsonObject = variableResolver.mergeFromList(extraConfig.items, itemIndex, mergeTemplate);
                if (jsonObject != null) {
                    mergeTemplate = jsonObject;
                }
            }
        }

        // 1. 构建当前节点TemplateNode2
        TemplateNode2 bfNode = parseElement(mergeTemplate);
        // The parent is linked before children are parsed, so each recursive call receives this
        // node already built.
        bfNode.setParent(parent);

        // 2. 解析子节点数组
        String childKey = decrypt_string.decrypt(new int[]{40065, 226, 233, 232, 237, 229, 243, 228, 239});
        // Children are an array of groups, each group an array of node objects; a missing array
        // makes the node a leaf with null children.
        JSONArray jsonArray = mergeTemplate.optJSONArray(childKey);
        if (jsonArray == null) {
            bfNode.setChildren(null);
            return bfNode;
        }

        List<TemplateNode2> childNodes = new ArrayList<>();
        List<List<TemplateNode2>> childNodesList = new ArrayList<>();

        // 3. 遍历子节点递归构建
        for (int i = 0; i < jsonArray.length(); ++i) {
            // Entries that are not arrays are skipped without adding a group.
            JSONArray childArray = jsonArray.optJSONArray(i);
            if (childArray == null) {
                continue;
            }

            List<TemplateNode2> childBFNodes = new ArrayList<>();
            int length = childArray.length();
            // For one container type, the loop count comes from the frame's offsetY rather than
            // from the group's length.
            if (TextUtils.equals(type, decrypt_string.decrypt(new int[]{31330, 22, 3, 5, 79, 5, 16, 13, 23, 18}))) {
                length = bfNode.getSource().getFrame().getOffsetY();
            }

            for (int j = 0; j < length; j++) {
                TemplateNode2 childBFNode = parseNodeTree(childArray.optJSONObject(j), bfNode);
                // When the provider is enabled and this parent's source has one specific type,
                // each child takes the parent's source name as its text, unless that name is empty
                // or equals one reserved value.
                if (AdContextProvider.isEnabled()) {
                    String type1 = bfNode.getSource().getType();
                    if (decrypt_string.decrypt(new int[]{18873, 202, 210, 208, 201, 148, 206, 208, 205, 209, 148, 205, 208, 212, 220}).equals(type1)) {
                        String sourceName = bfNode.getSourceName();
                        if (!decrypt_string.decrypt(new int[]{30437, 145, 151, 132, 139, 150, 149, 132, 151, 128, 139, 145}).equals(sourceName) &&
                                !TextUtils.isEmpty(bfNode.getSourceName())) {
                            childBFNode.setSourceText(bfNode.getSourceName());
                        }
                    }
                }
                // Each child goes into both the flat list and its group, e.g. [[a,b],[c]] gives
                // children a, b, c and groups [a,b] and [c].
                childNodes.add(childBFNode);
                childBFNodes.add(childBFNode);
            }
            childNodesList.add(childBFNodes);
        }

        // 4. 为当前节点设置children（含二维分组）
        if (childNodes.size() > 0) {
            bfNode.setChildren(childNodes);
        }
        if (childNodesList.size() > 0) {
            bfNode.setChildLists(childNodesList);
        }

        return bfNode;
    }

    /**
     * 解析单个模板节点
     *
     * @param jsonObject 模板JSON
     * @return 构建的TemplateNode2
     */
    public TemplateNode2 parseElement(JSONObject jsonObject) {
        // Step 1: 确定组件类型和名称
        String type = jsonObject.optString(decrypt_string.decrypt(new int[]{1594, 78, 67, 74, 95}));
        String name = jsonObject.optString(decrypt_string.decrypt(new int[]{29988, 77, 64}));

        // Step 2: 获取基础样式JSON
        JSONObject styleJson = jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{47271, 209, 198, 203, 210, 194, 212}));
        // mergeIntoConfig receives the raw style before mergeLoaded combines the type, the first
        // object of a second array and that same style into styleObj.
        JsonUtils.mergeIntoConfig(type, styleJson);

        // Step 3: 通过DynamicConfigResolver获取样式
        JSONObject styleObj = JsonUtils.mergeLoaded(type, JsonUtils.getFirstObject(jsonObject.optJSONArray(decrypt_string.decrypt(new int[]{61603, 208, 192, 198, 205, 198, 245, 194, 207, 214, 198, 208}))), styleJson);

        // 构建节点
        TemplateNode2 bfNode = new TemplateNode2();
        // A node without a name gets the string of its own hashCode as its name.
        if (TextUtils.isEmpty(name)) {
            bfNode.setName(String.valueOf(bfNode.hashCode()));
        } else {
            bfNode.setName(name);
        }

        // Without a style object the node is returned with only its name set and no source
        // assigned.
        if (styleJson != null) {
            populateNodeData(bfNode);

            // 设置尺寸和边距
            bfNode.setMarginLeft((float) styleJson.optDouble(decrypt_string.decrypt(new int[]{36021, 205})));
            bfNode.setWidth((float) styleJson.optDouble(decrypt_string.decrypt(new int[]{2673, 8})));
            bfNode.setHeight((float) styleJson.optDouble(decrypt_string.decrypt(new int[]{40465, 102, 120, 117, 101, 121})));
            bfNode.setPaddingLeft((float) styleJson.optDouble(decrypt_string.decrypt(new int[]{10841, 49, 60, 48, 62, 49, 45})));
            bfNode.setScaleFactor(styleJson.optInt(decrypt_string.decrypt(new int[]{47754, 248, 239, 231, 235, 227, 228, 221, 227, 238, 254, 226})));

            // 构建Source对象并存储变量

            TemplateNode source = new TemplateNode();
            source.setType(type);
            source.setContent(styleJson.optString(decrypt_string.decrypt(new int[]{43529, 109, 104, 125, 104})));
            source.setText(styleJson.optString(decrypt_string.decrypt(new int[]{60809, 239, 224, 229, 253, 236, 251, 205, 232, 253, 232})));
            source.setName(styleJson.optString(decrypt_string.decrypt(new int[]{40204, 104, 109, 120, 109, 73, 116, 120, 126, 109, 69, 98, 106, 99})));


            // 构建frame对象
            AdTemplateConfig frame = AdTemplateConfig.fromJson(styleJson);
            source.setFrame(frame);

            AdTemplateConfig style = AdTemplateConfig.fromJson(styleObj);
            if (style == null) {
                source.setStyle(frame);
            } else {
                source.setStyle(style);
            }

            // Both get their group text localized and substituted; a null style is ignored by
            // resolveTemplateText.
            resolveTemplateText(frame);
            resolveTemplateText(style);


            // For one type, an integer from the raw data picks the branch in applyElementType; an
            // absent key reads as 0, which is not in the second branch's code set, so the first
            // branch runs.
            if (TextUtils.equals(type, decrypt_string.decrypt(new int[]{62526, 72, 87, 90, 91, 81, 19, 87, 83, 95, 89, 91, 19, 92, 75, 90, 89, 91, 74}))) {
                if (dataJson != null) {
                    applyElementType(source, dataJson.optInt(decrypt_string.decrypt(new int[]{11790, 103, 99, 111, 105, 107, 81, 99, 97, 106, 107})));
                }
            }


            String typeKey = source.getType();
            AdTemplateConfig style1 = source.getFrame();
            // The type-to-variant mapping applies only when the type is mapped and the frame is
            // not full screen.
            if (typeMap.containsKey(typeKey) && !style1.isFullScreen()) {
                style1.setVariant(typeMap.get(typeKey));
            }

            String value;
            // Full-screen frames keep the raw content; others treat the content as a list of
            // candidate data keys and use the first value found.
            if (style1.isFullScreen()) {
                value = source.getContent();
            } else {
                value = resolveFirstValue(source.getContent());
            }
            // When the provider is enabled, certain types ignore the template content and read
            // fixed data keys instead; one type does so only when its frame forces loading.
            if (AdContextProvider.isEnabled()) {
                if (TextUtils.equals(typeKey, decrypt_string.decrypt(new int[]{65139, 0, 7, 18, 1})) || TextUtils.equals(typeKey, decrypt_string.decrypt(new int[]{62101, 225, 240, 237, 225, 202, 230, 225, 244, 231}))) {
                    value = resolveFirstValue(decrypt_string.decrypt(new int[]{10857, 13, 16, 7, 8, 4, 0, 10, 54, 10, 27, 12, 8, 29, 0, 31, 12, 71, 26, 10, 6, 27, 12, 54, 12, 17, 8, 10, 29, 54, 0, 88, 81, 7, 21}));
                }
                if (TextUtils.equals(typeKey, decrypt_string.decrypt(new int[]{28901, 150, 134, 138, 151, 128, 200, 134, 138, 144, 139, 145}))
                        || TextUtils.equals(typeKey, decrypt_string.decrypt(new int[]{27114, 153, 137, 133, 152, 143, 199, 137, 133, 159, 132, 158, 199, 158, 147, 154, 143, 199, 219}))
                        || TextUtils.equals(typeKey, decrypt_string.decrypt(new int[]{31489, 114, 98, 110, 115, 100, 44, 98, 110, 116, 111, 117, 44, 117, 120, 113, 100, 44, 51}))) {
                    value = resolveFirstValue(decrypt_string.decrypt(new int[]{44201, 205, 208, 199, 200, 196, 192, 202, 246, 202, 219, 204, 200, 221, 192, 223, 204, 135, 202, 198, 196, 196, 204, 199, 221, 246, 199, 220, 196, 246, 192, 152, 145, 199, 213}));
                }
                if (decrypt_string.decrypt(new int[]{64293, 87, 74, 74, 81}).equals(typeKey) && frame.isForceLoad()) {
                    value = resolveFirstValue(decrypt_string.decrypt(new int[]{37420, 69, 65, 77, 75, 73, 2, 28, 2, 89, 94, 64}));
                }
            }
            // For two types, a non-empty placeholder from the data is appended after a fixed
            // separator; other types store the value alone.
            if (!TextUtils.isEmpty(getPlaceholder()) && (TextUtils.equals(decrypt_string.decrypt(new int[]{59144, 100, 103, 111, 103, 37, 125, 102, 97, 103, 102}), type) ||
                    TextUtils.equals(decrypt_string.decrypt(new int[]{7980, 64, 67, 75, 67}), type))) {
                source.setContent(value + decrypt_string.decrypt(new int[]{27046, 199, 194, 222, 156}) + getPlaceholder());
            } else {
                source.setContent(value);
            }

            // Text is resolved the same way as content, so a key list with no match becomes the
            // resolver's default string.
            source.setText(resolveFirstValue(source.getText()));

            bfNode.setSource(source);
        }
        return bfNode;
    }

    /**
     * Codes 5, 15, 50 and 154 select the second branch and every other code the first; each branch
     * sets a fixed type, a variant from JsonUtils for that type and, when non-empty, a per-type
     * label on frame and style.
     */
    private void applyElementType(TemplateNode source, int elementType) {
        String sn = decrypt_string.decrypt(new int[]{61511, 36, 43, 46, 36, 44, 6, 53, 34, 38});
        if (elementType != 5 && elementType != 15 && elementType != 50 && elementType != 154) {
            String value2 = decrypt_string.decrypt(new int[]{6710, 95, 91, 87, 81, 83});
            source.setType(value2);
            String value = JsonUtils.getValueString(value2);

            //样式修改背景色
            AdTemplateConfig style1 = source.getFrame();
            style1.setVariant(value);
            source.getStyle().setVariant(value);

            String stringField = JsonUtils.getStringField(value2, sn);
            if (!TextUtils.isEmpty(stringField)) {
                style1.setYLabel(stringField);
                source.getStyle().setYLabel(stringField);
            }
            // Layout options are copied onto the frame only when it has a layout object; missing
            // keys give empty text, false or 0.
            JSONObject layout = style1.getLayout();
            if (null != layout) {
                style1.setVideoUrl(layout.optString(decrypt_string.decrypt(new int[]{7544, 17, 21, 25, 31, 29, 52, 23, 12, 12, 17, 29, 44, 23, 11, 40, 25, 12, 16})));
                style1.setUrgent(layout.optBoolean(decrypt_string.decrypt(new int[]{37910, 119, 120, 127, 123, 119, 98, 127, 121, 120, 101, 90, 121, 121, 102})));
                style1.setUsageWidth(layout.optInt(decrypt_string.decrypt(new int[]{9831, 11, 8, 19, 19, 14, 2, 38, 23, 23, 41, 6, 10, 2, 42, 6, 31, 43, 2, 9, 0, 19, 15})));
                style1.setShowFrom(layout.optInt(decrypt_string.decrypt(new int[]{20946, 190, 189, 166, 166, 187, 183, 147, 182, 150, 183, 161, 177, 159, 179, 170, 158, 183, 188, 181, 166, 186})));
                style1.setWindowCount(layout.optInt(decrypt_string.decrypt(new int[]{36420, 40, 43, 48, 48, 45, 33, 5, 32, 16, 45, 48, 40, 33, 9, 37, 60, 8, 33, 42, 35, 48, 44})));
            }

            source.setContent(value);
            if (value != null) {
                // The content is split at the last occurrence of a separator; an absent separator
                // or one at index 0 skips this. With the separator at index 3, the prefix is the
                // first three characters.
                int i = value.lastIndexOf(decrypt_string.decrypt(new int[]{9528, 22}));
                if (i > 0) {
                    String substring = value.substring(0, i);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Two data keys built from the prefix plus fixed suffixes are resolved and
                        // packed as JSON into the source name.
                        jsonObject.put(decrypt_string.decrypt(new int[]{37019, 236, 242, 255, 239, 243}), resolveFirstValue(substring + decrypt_string.decrypt(new int[]{53136, 190, 231, 249, 244, 228, 248})));
                        jsonObject.put(decrypt_string.decrypt(new int[]{63452, 180, 185, 181, 187, 180, 168}), resolveFirstValue(substring + decrypt_string.decrypt(new int[]{45622, 24, 94, 83, 95, 81, 94, 66})));
                    } catch (JSONException e) {
                        // A failed put is only logged; the name is still set from whatever the
                        // object holds.
                        e.printStackTrace();
                    }
                    source.setName(jsonObject.toString());
                }
            }
            // applyLayout runs after the variant, label, layout options and content are all set.
            style1.applyLayout();
        } else {
            String value2 = decrypt_string.decrypt(new int[]{2121, 63, 32, 45, 44, 38});
            source.setType(value2);
            String value = JsonUtils.getValueString(value2);
            source.getFrame().setVariant(value);
            String stringField = JsonUtils.getStringField(value2, sn);
            if (!TextUtils.isEmpty(stringField)) {
                source.getFrame().setYLabel(stringField);
                source.getStyle().setYLabel(stringField);
            }
            source.getStyle().setVariant(value);
            source.setContent(value);

            // applyExtra runs last, after the variant, labels and content are set.
            source.getFrame().applyExtra();
        }
    }


    /**
     * 按分隔符拆分候选键，返回数据中第一个非空的值
     */
    private String resolveFirstValue(String content) {
        // Empty content and a key list with no usable entry both return the same fixed default.
        if (TextUtils.isEmpty(content)) {
            return decrypt_string.decrypt(new int[]{12179});
        }
        // The content is split into candidate keys in order: with three keys where only the second
        // exists with a non-empty value, that value is returned, and a key whose value turns into
        // empty text is passed over.
        String[] split = content.split(decrypt_string.decrypt(new int[]{5137, 77, 109}));
        for (String str : split) {
            if (dataReader.containsKey(str)) {
                String string = String.valueOf(dataReader.get(str));
                if (!TextUtils.isEmpty(string)) {
                    return string;
                }
            }
        }
        return decrypt_string.decrypt(new int[]{12179});
    }

    /**
     * Returns a fixed default when there is no reader, otherwise the data value at one key
     * converted to a string; parseElement calls it twice per check.
     */
    private String getPlaceholder() {
        if (dataReader == null) {
            return decrypt_string.decrypt(new int[]{2689});
        }
        return String.valueOf(dataReader.get(decrypt_string.decrypt(new int[]{48309, 212, 209, 205, 234, 219, 212, 216, 208})));
    }


    /**
     * 按语言选取文本，并替换其中两个标记之间的变量
     */
    private void resolveTemplateText(AdTemplateConfig style) {
        if (style == null) {
            return;
        }
        String groupName = style.getGroupName();
        // Localization only runs when the provider is enabled: one locale code is remapped to
        // another, and a non-empty entry for the language in the reserve JSON replaces the group
        // name.
        if (AdContextProvider.isEnabled()) {
            String language = ScreenUtil.getLocaleLanguage(AdContextProvider.getContext());
            if (decrypt_string.decrypt(new int[]{44708, 222, 204}).equals(language)) {
                language = decrypt_string.decrypt(new int[]{62669, 174, 163});
            }
            if (!TextUtils.isEmpty(language) && style.getReserveJson() != null) {
                String optString = style.getReserveJson().optString(language);
                if (!TextUtils.isEmpty(optString)) {
                    groupName = optString;
                }
            }
        }
        if (TextUtils.isEmpty(groupName)) {
            return;
        }
        // Only the first opening and first closing marker are used, so at most one variable is
        // replaced; a missing marker, or a closing marker found before the opening one, stores the
        // text unchanged.
        int indexOf = groupName.indexOf(decrypt_string.decrypt(new int[]{9211, 128, 128}));
        int indexOf1 = groupName.indexOf(decrypt_string.decrypt(new int[]{43778, 127, 127}));
        if (indexOf < 0 || indexOf1 < 0 || indexOf1 < indexOf) {
            style.setGroupName(groupName);
            return;
        }
        // The +2 skips each two-character marker: with the opener at 4 and the closer at 9, the
        // key is characters 6 to 8, and the result is characters 0 to 3, the value, then
        // everything from 11 on.
        String substring = groupName.substring(indexOf + 2, indexOf1);
        String s = resolveFirstValue(substring);
        StringBuilder stringBuilder = new StringBuilder(groupName.substring(0, indexOf));
        // If the lookup is empty, the variable and both markers are simply dropped.
        if (!TextUtils.isEmpty(s)) {
            stringBuilder.append(s);
        }
        stringBuilder.append(groupName.substring(indexOf1 + 2));
        style.setGroupName(stringBuilder.toString());
    }


    /**
     * SizeSpec包含原始size参数
     */
    public static class SizeSpec {
        public float width;
        public float height;
        public boolean fixed;

        /**
         * Returns a zeroed, non-fixed spec for a null object; with an object, an absent width or
         * height becomes NaN and an absent fixed flag becomes false.
         */
        public static SizeSpec parse(JSONObject sizeObj) {
            SizeSpec spec = new SizeSpec();
            if (sizeObj != null) {
                spec.width = (float) sizeObj.optDouble(decrypt_string.decrypt(new int[]{48483, 20, 10, 7, 23, 11}));
                spec.height = (float) sizeObj.optDouble(decrypt_string.decrypt(new int[]{34528, 136, 133, 137, 135, 136, 148}));
                spec.fixed = sizeObj.optBoolean(decrypt_string.decrypt(new int[]{5339, 178, 168, 151, 186, 181, 191, 168, 184, 186, 171, 190}));
            }
            return spec;
        }
    }
}
