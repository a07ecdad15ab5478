/*
 * Computes the width and height of a tree of TemplateNode2 nodes within a given available width
 * and height. measure is the recursive entry point: it checks a per-node cache, then calls
 * measureContainer. Leaf nodes go to computeNodeSize, which can call measureClamped, then
 * getCachedSize, measureNode and requestMeasure, ending in MeasureRequester.request with the
 * constructor's density, orientation, scale, adType and adConfig. Containers measure each child
 * list through measureGroupCached and measureGroup, which share width out with shrinkFlexible and
 * AdCallback.distribute and re-measure nodes after invalidating their cache entries. Three
 * name-keyed caches are shared by every method and are only emptied together by clearCache.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode;
import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode2;
import com.bytedance.sdk.component.adexpress.dynamic.model.AdTemplateConfig;
import com.bytedance.sdk.component.adexpress.config.AdConfig;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance keeps cache state across calls, so sizes measured for one tree stay cached until
 * invalidated or until clearCache runs.
 */
public class FlexLayoutMeasurer {

    /**
     * These five values are set once in the constructor and only passed through to
     * MeasureRequester.request for leaf measurement.
     */
    private AdConfig adConfig;
    private String adType;
    private double density;
    private double scale;
    private int orientation;

    private double randomSeed = Math.random();

    /**
     * Keyed by getNodeKey, which is just the node name, so two nodes with the same name share one
     * entry.
     */
    public Map<String/*nodeName*/, Size> singleCache = new HashMap<>();
    /**
     * Keyed by buildGroupKey, which joins the group's node names in list order.
     */
    public Map<String/*nodeNames*/, Size> groupCache = new HashMap<>();
    /**
     * Keyed by name plus exact available width and height. invalidateNode and invalidateGroup
     * never touch it, so only clearCache removes its entries.
     */
    public Map<String, Size> measureCache = new HashMap<>();

    public FlexLayoutMeasurer(double density, int orientation, double scale, String adType, AdConfig adConfig) {
        this.density = density;
        this.orientation = orientation;
        this.scale = scale;
        this.adType = adType;
        this.adConfig = adConfig;
    }

    /**
     * Memoizes measureNode for one node at one exact available size. Node "a" at 100.0 by 50.0
     * yields a key of "a", the separator, "100.0", the separator and "50.0", so any change in
     * available size triggers a new request.
     */
    private Size getCachedSize(TemplateNode2 node, float avWidth, float avHeight) {
        String separator = decrypt_string.decrypt(new int[]{50808, 39});
        String key = node.getName() + separator + avWidth + separator + avHeight;

        if (measureCache.containsKey(key)) {
            return measureCache.get(key);
        }

        Size size = measureNode(node, avWidth, avHeight);
        measureCache.put(key, size);
        return size;
    }

    /**
     * Copies the frame getters into a LayoutParams and passes them to requestMeasure with the node
     * content, so the returned Size comes entirely from MeasureRequester.request.
     */
    private Size measureNode(TemplateNode2 node, float avWidth, float avHeight) {

        Size result = new Size();

        AdTemplateConfig frame = node.getSource().getFrame();
        String nodeContent = node.getSource().getContent();
        if (frame.isFullScreen()) {
        }

        float frameWidth = frame.getRatio();
        int frameHeight = frame.getNumber();
        double frameRatio = frame.getVolume();
        int frameDirection = frame.getTagCount();
        boolean frameIsWrapContent = frame.getMask();
        boolean frameKeepRatio = frame.isSkippable();
        int frameRotateDegree = frame.getXpCount();

        FlexLayoutMeasurer.LayoutParams params = new FlexLayoutMeasurer.LayoutParams();
        params.width = frameWidth;
        params.height = frameHeight;
        params.direction = frameDirection;
        params.ratio = frameRatio;
        // The available width is sent in the spacing slot of the serialized params.
        params.spacing = avWidth;


        return requestMeasure(
                node.getSource().getContent(), params,
                frameIsWrapContent, frameKeepRatio, frameRotateDegree, node
        );
    }

    /**
     * 递归测量节点尺寸
     */
    public Size measure(TemplateNode2 node, float avWidth, float avHeight) {
        // A null node gives null, not a zero Size, so callers that read fields from the result
        // must not pass null.
        if (node == null) return null;
        // A cached Size of exactly 0 by 0 counts as a miss and is measured again. Only a nonzero
        // size short-circuits.
        Size result = getCachedNode(node);
        if (result != null) {
            if (result.width == 0 && result.height == 0) {
            } else {
                return result;
            }
        }

        result = measureContainer(node, avWidth, avHeight);

        // The fresh result is stored even when it is 0 by 0. Because of the zero-as-miss rule
        // above, such nodes are recomputed on every call.
        putNodeCache(node, result);
        return result;
    }

    /**
     * Sizes a node without children. Width is chosen by the frame's section name and height by its
     * extension, with reserves added back around any content measurement.
     */
    public Size computeNodeSize(TemplateNode2 node, float avWidth, float avHeight) {
        // Empty content together with a null variant means there is nothing to measure, so the
        // node takes no space.
        if (TextUtils.isEmpty(node.getSource().getContent()) && node.getSource().getFrame().getVariant() == null)
            return new Size(0, 0);
        if (TextUtils.equals(node.getSource().getType(), decrypt_string.decrypt(new int[]{34333, 126, 111, 120, 124, 105, 116, 107, 120, 48, 109, 113, 124, 100, 124, 127, 113, 120, 48, 127, 124, 116, 105}))) {
            return new Size(0, 0);
        }
        // getHeight supplies the width candidate and getPaddingLeft the height candidate. Both
        // serve as fallbacks when the mode does not measure content.
        float innerWidth = node.getHeight();
        float innerHeight = node.getPaddingLeft();
        AdTemplateConfig config = node.getSource().getFrame();
        String sectionName = config.getSectionName();
        String attributeName = config.getExtension();
        // The first two values are reserves used in the ratio-style height formula below. The last
        // two are subtracted before content measurement and added back after it.
        float outerWidth = node.computeBaseSize();
        float outerHeight = node.computeContentSize();
        float innerReserveWidth = node.computeHeight();
        float innerReserveHeight = node.computeScore();
        float realAvWidth = avWidth, realAvHeight = avHeight;
        // First section mode: cap the width at the node's own width, and optionally take the
        // height from content measured at that capped width.
        if (TextUtils.equals(sectionName, decrypt_string.decrypt(new int[]{8864, 198, 201, 216, 197, 196}))) {
            realAvWidth = Math.min(innerWidth, realAvWidth);
            if (TextUtils.equals(attributeName, decrypt_string.decrypt(new int[]{46978, 227, 247, 246, 237})))
                innerHeight = measureClamped(node, realAvWidth - innerReserveWidth, realAvHeight - innerReserveHeight).height + innerReserveHeight;
        }
        else if (TextUtils.equals(sectionName, decrypt_string.decrypt(new int[]{46978, 227, 247, 246, 237}))) {
            Size size = measureClamped(node, realAvWidth - innerReserveWidth, realAvHeight - innerReserveHeight);
            realAvWidth = size.width + innerReserveWidth;
            if (TextUtils.equals(attributeName, decrypt_string.decrypt(new int[]{46978, 227, 247, 246, 237}))) {
                innerHeight = size.height + innerReserveHeight;
            }
        }
        else if (TextUtils.equals(sectionName, decrypt_string.decrypt(new int[]{49517, 11, 1, 8, 21}))) {
            if (TextUtils.equals(attributeName, decrypt_string.decrypt(new int[]{46978, 227, 247, 246, 237}))) {
                innerHeight = measureClamped(node, realAvWidth - innerReserveWidth, realAvHeight - innerReserveHeight).height + innerReserveHeight;
            }
        } else {
            realAvWidth = innerWidth;
        }
        // This height mode derives height from width by dividing by innerHeight. With width 200,
        // outerWidth 20 and innerHeight 2, rows = 90. With outerHeight 10, finalHeight = 100. If
        // realAvHeight is 80, that overflows, so width becomes round(70*2)+20 = 160 and the height
        // stays 80.
        if (TextUtils.equals(attributeName, decrypt_string.decrypt(new int[]{38597, 182, 166, 164, 169, 160}))) {
            float rows = Math.round((realAvWidth - outerWidth) / innerHeight);
            float finalHeight = rows + outerHeight;

            if (finalHeight > realAvHeight) {
                float columns = realAvHeight - outerHeight;
                realAvWidth = Math.round(columns * innerHeight) + outerWidth;
            } else realAvHeight = finalHeight;
        }
        else if (TextUtils.equals(attributeName, decrypt_string.decrypt(new int[]{8864, 198, 201, 216, 197, 196}))) {
            // This mode caps content height plus reserve at the available height.
            realAvHeight = Math.min(outerHeight + innerHeight, realAvHeight);
        }
        else if (!TextUtils.equals(attributeName, decrypt_string.decrypt(new int[]{49517, 11, 1, 8, 21}))) {
            realAvHeight = innerHeight;
        }

        Size result = new Size();
        result.width = realAvWidth;
        result.height = realAvHeight;

        return result;
    }


    /**
     * ViewGroup 测量节点尺寸
     */
    public Size measureContainer(TemplateNode2 node, float avWidth, float avHeight) {
        // Zero-initialized, so the early return below yields 0 by 0.
        Size result = new Size();

        // 测量自己, 先排除Padding
        {
            // A non-positive available size yields 0 by 0. measure caches that, but the
            // zero-as-miss rule forces a remeasure next time.
            if (avHeight <= 0 || avWidth <= 0) {
                result.width = 0;
                result.height = 0;
                return result;
            }
            // 没有孩子的节点直接按自身测量
            if (node.isChildrenEmpty()) {
                return computeNodeSize(node, avWidth, avHeight);
            }
            // 当前View尺寸
            float innerWidth = node.getHeight();
            float innerHeight = node.getPaddingLeft();

            float innerReserveWidth = node.computeHeight();
            float innerReserveHeight = node.computeScore();

            // 获取内部Rect, 排除Padding
            AdTemplateConfig frame = node.getSource().getFrame();
            String sectionName = frame.getSectionName();
            String attrName = frame.getExtension();
            float realAvWidth = avWidth;
            float realAvHeight = avHeight;
            // 宽
            if (TextUtils.equals(sectionName, decrypt_string.decrypt(new int[]{65026, 100, 110, 103, 122}))) {
            }
            else if (TextUtils.equals(sectionName, decrypt_string.decrypt(new int[]{57205, 20, 0, 1, 26}))) {

            } else {
                // Only the two matched section values keep the full available width. Anything else
                // is capped at the node's own width.
                realAvWidth = Math.min(innerWidth, realAvWidth);
            }
            // Children are measured inside the node's horizontal reserve, which is added back near
            // the end.
            realAvWidth -= innerReserveWidth;
            // 高
            {
                // Ratio-style height. Width 300 and innerHeight 1.5 give rows 200; with a reserve
                // of 10, finalHeight is 210. If realAvHeight is 150, the width shrinks to
                // round(140*1.5) = 210 and the height stays 150.
                if (TextUtils.equals(attrName, decrypt_string.decrypt(new int[]{44064, 83, 67, 65, 76, 69}))) {
                    float rows = Math.round(realAvWidth / innerHeight);
                    float finalHeight = rows + innerReserveHeight;
                    if (finalHeight > realAvHeight) {
                        realAvWidth = Math.round((realAvHeight - innerReserveHeight) * innerHeight);
                    } else {
                        realAvHeight = finalHeight;
                    }
                } else if (TextUtils.equals(attrName, decrypt_string.decrypt(new int[]{57205, 20, 0, 1, 26}))) {

                } else if (TextUtils.equals(attrName, decrypt_string.decrypt(new int[]{65026, 100, 110, 103, 122}))) {

                } else {
                    // Default: cap at the node's own height. The two matched values keep the
                    // available height.
                    realAvHeight = Math.min(innerHeight, realAvHeight);
                }
                // Children see the height inside the vertical reserve.
                realAvHeight -= innerReserveHeight;
            }
            List<List<TemplateNode2>> childrenLists = node.getChildLists();
            // 测量全部孩子
            float expandCount = 0;
            float measuredHeight = 0;
            float measuredWidth = 0;
            // Each child list is measured as one row at the inner size. Rows that isFlexGroup
            // reports as flexible are counted in expandCount and excluded from the widest-row
            // maximum.
            for (List<TemplateNode2> group : childrenLists) {
                Size childrenSize = measureGroupCached(group, realAvWidth, realAvHeight);
                if (isFlexGroup(group)) {
                    expandCount++;
                } else {
                    measuredWidth = Math.max(measuredWidth, childrenSize.width);
                }
                // For this node type each iteration replaces measuredHeight with the larger of
                // getPaddingLeft and the current row height, so the last row decides. Other types
                // stack rows by summing their heights.
                if (node.getSource().getType().equals(decrypt_string.decrypt(new int[]{58081, 130, 128, 147, 142, 148, 146, 132, 141}))) {
                    measuredHeight = Math.max(node.getPaddingLeft(), childrenSize.height);
                } else measuredHeight += childrenSize.height;
            }
            // In this section mode the node shrinks to its widest non-flexible row.
            if (TextUtils.equals(sectionName, decrypt_string.decrypt(new int[]{57205, 20, 0, 1, 26}))) {
                // 全是可Flex的就不能预算
                if (expandCount == childrenLists.size()) {
                    // If every row is flexible there is no content width to shrink to, so the
                    // original available width is kept.
                    realAvWidth = avWidth;
                } else {
                    // 强行预算一次
                    for (List<TemplateNode2> group : childrenLists) {
                        // Rows are invalidated first, or measureGroupCached would return their old
                        // size instead of measuring at the new width.
                        invalidateGroup(group);
                        measureGroupCached(group, measuredWidth, realAvHeight);
                    }
                    realAvWidth = measuredWidth;
                }
            }
            {
                float finalHeight = measuredHeight;
                // This mode keeps the summed content height. Only when it exceeds the outer
                // avHeight (not the inner realAvHeight) is the height reduced to the inner height
                // and the rows redistributed by adjustGroups.
                if (TextUtils.equals(attrName, decrypt_string.decrypt(new int[]{57205, 20, 0, 1, 26}))) {
                    if (finalHeight > avHeight) {
                        finalHeight = realAvHeight;
                        adjustGroups(childrenLists, realAvWidth, finalHeight);
                    } else {
                        finalHeight = measuredHeight;
                    }
                } else if (TextUtils.equals(attrName, decrypt_string.decrypt(new int[]{42266, 124, 115, 98, 127, 126})) || TextUtils.equals(attrName, decrypt_string.decrypt(new int[]{65026, 100, 110, 103, 122}))) {
                    // These two modes always fill the inner height, and overflowing content
                    // triggers redistribution among the rows.
                    if (finalHeight <= realAvHeight) {
                        finalHeight = realAvHeight;
                    } else {
                        finalHeight = realAvHeight;
                        adjustGroups(childrenLists, realAvWidth, finalHeight);
                    }
                } else {
                    finalHeight = realAvHeight;
                }
                // 测量完自己, 将内部Padding加上
                realAvHeight = finalHeight + innerReserveHeight;  // 重置高度
            }
            realAvWidth += innerReserveWidth;
            // Whatever the mode chose, the result never exceeds the available size passed in.
            result.width = Math.min(realAvWidth, avWidth);
            result.height = Math.min(realAvHeight, avHeight);
        }
        return result;
    }

    /**
     * 测量结果限制在可用尺寸内
     */
    public Size measureClamped(TemplateNode2 node, float avWidth, float avHeight) {
        // A null frame returns this zero Size without consulting any cache.
        Size result = new Size();
        AdTemplateConfig frame = node.getSource().getFrame();
        if (frame == null) return result;
        Size size = getCachedSize(node, avWidth, avHeight);
        float measureWidth = size.width;
        float measureHeight = size.height;
        {
            // The requested size may exceed the available size, so each axis is clamped. With a
            // 120 by 40 request in 100 by 50, the result is 100 by 40.
            result.width = Math.min(measureWidth, avWidth);
            result.height = Math.min(measureHeight, avHeight);
        }
        return result;
    }

    /**
     * 检测分组弹性和比例
     */
    private Size measureGroup(List<TemplateNode2> group, float avWidth, float avHeight) {
        buildGroupKey(group);
        Size result = new Size();
        // 谁在前, 处理分割
        List<TemplateNode2> firsts = new ArrayList<>();
        List<TemplateNode2> lasts = new ArrayList<>();
        for (TemplateNode2 node : group) {
            if (node.getSource().getFrame().getNestLevel() == 1 || node.getSource().getFrame().getNestLevel() == 2) {
                firsts.add(node);
            }
            if (node.getSource().getFrame().getNestLevel() != 1 && node.getSource().getFrame().getNestLevel() != 2) {
                lasts.add(node);
            }
        }
        {
            for (TemplateNode2 node : firsts) {
                measure(node, avWidth, avHeight);
            }
        }
        // A group with only level 1 or 2 nodes returns 0 by 0, which measureGroupCached will treat
        // as a miss on later lookups.
        if (lasts.size() <= 0) {
            return result;
        }
        // 先测量一下展开节点的最小缩放尺寸
        List<Float> innerSizes = new ArrayList<>();
        {
            // The first pass records each row node's natural width at the full available width.
            // These widths are the baseline for the changes detected below.
            for (TemplateNode2 node : lasts) {
                Size nodeSize = measure(node, avWidth, avHeight);
                innerSizes.add(nodeSize.width);
            }
        }
        // 测量预告结束, 有宽再次测量, 高设置
        {
            // Builds one ItemSize per row node, keeping index i aligned between lasts, innerSizes
            // and itemSizes, as later loops rely on.
            List<ItemSize> itemSizes = new ArrayList<>();
            for (int i = 0; i < lasts.size(); i++) {
                TemplateNode2 node = lasts.get(i);
                String sectionName = node.getSource().getFrame().getSectionName();
                float sectionSize = node.getHeight();
                // For the first section value the node's own getHeight is used as a fixed size,
                // with its measured width kept as minSize. Other nodes contribute their measured
                // width and are marked flexible.
                boolean isFlex = TextUtils.equals(sectionName, decrypt_string.decrypt(new int[]{55539, 149, 159, 150, 139}));
                // For the second section value the node counts as fixed-size only if one of its
                // child lists is flexible.
                if (TextUtils.equals(sectionName, decrypt_string.decrypt(new int[]{12077, 76, 88, 89, 66}))) {
                    List<List<TemplateNode2>> childrenLists = node.getChildLists();
                    boolean hasFlex = false;
                    if (childrenLists != null && childrenLists.size() > 0) {
                        for (List<TemplateNode2> childrenList : childrenLists) {
                            if (isFlexGroup(childrenList)) {
                                hasFlex = true;
                                break;
                            }
                        }
                    }
                    isFlex = hasFlex;
                }
                ItemSize itemSize = new ItemSize();
                itemSize.size = isFlex ? sectionSize : innerSizes.get(i);
                itemSize.flexible = !isFlex;
                itemSize.minSize = isFlex ? innerSizes.get(i) : 0;
                itemSizes.add(itemSize);
            }
            // 进一步修正尺寸
            shrinkFlexible(itemSizes, avWidth, lasts);

            // 取得平均
            itemSizes = AdCallback.distribute(avWidth, itemSizes);

            // Sums the distributed widths and invalidates any node whose assigned width differs
            // from its first-pass width, so its next measure call recomputes rather than hitting
            // the cache.
            float finalWidth = 0;
            for (int i = 0; i < lasts.size(); i++) {
                TemplateNode2 lastNode = lasts.get(i);
                float nodeWidth = itemSizes.get(i).size;
                finalWidth += nodeWidth;
                if (innerSizes.get(i) != itemSizes.get(i).size) {
                    invalidateNode(lastNode);
                }
            }

            // hasFixed becomes true only when every row node passes isFixedNode. The loop stops at
            // the first node that fails.
            int allFixed = 0;
            boolean hasFixed = false;

            for (TemplateNode2 node : lasts) {
                allFixed++;
                if (!isFixedNode(node)) {
                    hasFixed = false;
                    break;
                }
                if (allFixed == lasts.size()) hasFixed = true;
            }

            // If every node is fixed, the row takes the whole available height. Otherwise the row
            // height is the tallest non-fixed node measured at its assigned width.
            float innerHeight = 0;
            if (hasFixed) innerHeight = avHeight;
            List<Size> lastSizes = new ArrayList<>();
            for (int i = 0; i < lasts.size(); i++) {
                TemplateNode2 node = lasts.get(i);
                Size innerSize = measure(node, itemSizes.get(i).size, avHeight);
                if (!isFixedNode(node)) {
                    innerHeight = Math.max(innerHeight, innerSize.height);
                }
                lastSizes.add(innerSize);
            }

            List<Float> allHeight = new ArrayList<>();
            for (Size size : lastSizes) {
                allHeight.add(size.height);
            }

            // Fixed nodes whose height differs from the row height are invalidated and re-measured
            // with the row height as their available height, stretching or squeezing them to
            // match.
            if (!hasFixed) {
                for (int i = 0; i < lasts.size(); i++) {
                    TemplateNode2 lastNode = lasts.get(i);
                    if (!isFixedNode(lastNode)) continue;
                    float nodeHeight = allHeight.get(i);
                    if (nodeHeight != innerHeight) {
                        invalidateNode(lastNode);
                        measure(lastNode, itemSizes.get(i).size, innerHeight);
                    }
                }
            }

            // The group's width is the sum of assigned widths and its height is the row height,
            // with level 1 and 2 nodes ignored.
            result.width = finalWidth;
            result.height = innerHeight;

        }
        return result;
    }


    /**
     * A group is flexible as soon as any node has the first section value. Otherwise, nodes with
     * the second section value are checked recursively through their child lists.
     */
    private boolean isFlexGroup(List<TemplateNode2> group) {
        boolean res = false;
        boolean nest3Check = false;
        for (TemplateNode2 node : group) {
            String nestName = node.getSource().getFrame().getSectionName();
            if (TextUtils.equals(nestName, decrypt_string.decrypt(new int[]{59139, 101, 111, 102, 123}))) {
                res = true;
                nest3Check = true;
                break;
            }
        }
        if (nest3Check) return res;
        for (TemplateNode2 node : group) {
            String nestName = node.getSource().getFrame().getSectionName();
            // Any non-flexible child list sets res to false and stops scanning that node. res
            // becomes true only when the running list counter equals the size of the current child
            // list, and a later node in the group can overwrite the answer.
            if (TextUtils.equals(nestName, decrypt_string.decrypt(new int[]{1140, 21, 1, 0, 27}))) {
                List<List<TemplateNode2>> childrenLists = node.getChildLists();
                if (childrenLists != null) {
                    int allListCount = 0;
                    for (List<TemplateNode2> childrenList : childrenLists) {
                        allListCount++;
                        if (isFlexGroup(childrenList)) {
                            if (allListCount == childrenList.size()) res = true;
                        } else {
                            res = false;
                            break;
                        }
                    }
                }
            }
        }
        return res;
    }

    /**
     * The node name is the only key, so cache correctness depends on names being unique within the
     * measured tree.
     */
    private String getNodeKey(TemplateNode2 node) {
        return node.getName();
    }

    /**
     * Same policy as measure: a cached 0 by 0 group is remeasured, and every fresh result is
     * stored.
     */
    private Size measureGroupCached(List<TemplateNode2> group, float avWidth, float avHeight) {
        Size size = getCachedGroup(group);
        if (size != null) {
            if (size.width == 0 && size.height == 0) {
            } else {
                return size;
            }
        }

        size = measureGroup(group, avWidth, avHeight);
        putGroupCache(group, size);
        return size;
    }


    /**
     * A node is fixed if its extension equals the matched value, or if it is a container whose
     * size follows its children. The latter is checked recursively through isChildSizedContainer.
     */
    private boolean isFixedNode(TemplateNode2 node) {
        if (node == null) return false;
        String attributeValue = node.getSource().getFrame().getExtension();

        if (TextUtils.equals(attributeValue, decrypt_string.decrypt(new int[]{15136, 70, 76, 69, 88}))) {
            return true;
        }
        return isChildSizedContainer(node);
    }


    /**
     * Serializes the params to a JSON string and forwards them, along with the node's content,
     * type and flags, to the static requester.
     */
    private Size requestMeasure(String typeName, LayoutParams params, boolean isWrapContent, boolean keepRatio, int rotateDegree, TemplateNode2 node) {
        JSONObject frame = LayoutParams.toJson(params);

        return MeasureRequester.request(typeName, node.getSource().getType(), frame.toString(), isWrapContent, keepRatio, rotateDegree, node, density, orientation, scale, adType, adConfig);
    }


    /**
     * Carries the frame values for one leaf measurement. Only toJson reads them.
     */
    public static class LayoutParams {
        public float width;
        public int height;
        public double ratio;
        public float spacing;
        public int direction;

        /**
         * Each field is put in its own try block. A JSONException on one field stops the remaining
         * puts and returns the partly filled object; a non-finite width or ratio is the case
         * JSONObject rejects.
         */
        public static JSONObject toJson(LayoutParams params) {
            JSONObject json = new JSONObject();
            try {
                json.put(decrypt_string.decrypt(new int[]{13753, 223, 214, 215, 205, 234, 208, 195, 220}), params.width);
            } catch (JSONException e) {
                e.printStackTrace();
                return json;
            }

            try {
                json.put(decrypt_string.decrypt(new int[]{3913, 37, 44, 61, 61, 44, 59, 26, 57, 40, 42, 32, 39, 46}), params.height);
            } catch (JSONException e) {
                e.printStackTrace();
                return json;
            }

            try {
                json.put(decrypt_string.decrypt(new int[]{57800, 164, 161, 166, 173, 128, 173, 161, 175, 160, 188}), params.ratio);
            } catch (JSONException e) {
                e.printStackTrace();
                return json;
            }

            try {
                json.put(decrypt_string.decrypt(new int[]{35648, 45, 33, 56, 23, 41, 36, 52, 40}), params.spacing);
            } catch (JSONException e) {
                e.printStackTrace();
                return json;
            }

            try {
                json.put(decrypt_string.decrypt(new int[]{55467, 205, 196, 197, 223, 252, 206, 194, 204, 195, 223}), params.direction);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return json;
        }
    }


    /**
     * Mutable result type that callers write into directly. The no-argument form is 0 by 0, which
     * both cache lookups treat as absent.
     */
    public static class Size {
        public float width;
        public float height;

        public Size(float w, float h) {
            width = w;
            height = h;
        }

        public Size() {
        }

        @Override
        public String toString() {
            // Builds a readable string of both fields for logging.
            return decrypt_string.decrypt(new int[]{27180, 121, 66, 69, 88, 127, 69, 86, 73, 87, 91, 69, 72, 88, 68, 17}) + width +
                    decrypt_string.decrypt(new int[]{38167, 59, 55, 127, 114, 126, 112, 127, 99, 42}) + height +
                    '}';
        }

    }


    /**
     * Shares the available height among the child lists of a container. Groups with a dynamic
     * child get a fixed share of 1. The others offer their measured height as flexible, and
     * AdCallback.distribute produces the final heights.
     */
    private void adjustGroups(List<List<TemplateNode2>> children, float avWidth, float avHeight) {
        if (children != null && children.size() > 0) {
            boolean hasDynamic = false;
            for (List<TemplateNode2> group : children) {
                // First, a narrow pass checks whether any group has a dynamic child without the
                // extended check.
                if (hasDynamicChild(group, false)) {
                    // 有Dynamic
                    hasDynamic = true;
                }
            }
            List<ItemSize> measuredSizes = new ArrayList<>();
            for (List<TemplateNode2> group : children) {
                ItemSize size = new ItemSize();
                // The extended check (full = true) is used only when the narrow pass found
                // nothing, so broader matches apply just in that case.
                boolean hasDynamicChild = hasDynamicChild(group, !(hasDynamic));
                Size measure = measureGroupCached(group, avWidth, avHeight);
                size.size = hasDynamicChild ? 1 : measure.height;
                size.flexible = !hasDynamicChild;
                measuredSizes.add(size);
            }
            List<ItemSize> resultSizes = AdCallback.distribute(avHeight, measuredSizes);
            for (int i = 0; i < children.size(); i++) {
                ItemSize oldSize = measuredSizes.get(i);
                ItemSize newSize = resultSizes.get(i);
                // Only groups whose height changed are invalidated and re-measured at the new
                // height. The re-measure result is read back later through the cache.
                if (oldSize.size != newSize.size) {
                    List<TemplateNode2> group = children.get(i);
                    invalidateGroup(group);
                    measureGroupCached(group, avWidth, newSize.size);
                }
            }
        }
    }


    /**
     * A group counts as dynamic when a node's extension equals the matched value. With full set, a
     * node also counts when it matches the section value, extension value and type code 7. Failing
     * both, the group counts when any node is a child-sized container.
     */
    private boolean hasDynamicChild(List<TemplateNode2> group, boolean full) {
        boolean isDynamicNode = false, isFixedNode = false;

        for (TemplateNode2 node : group) {
            AdTemplateConfig attr = node.getSource().getFrame();
            String extension = attr.getExtension();
            if (TextUtils.equals(extension, decrypt_string.decrypt(new int[]{25624, 126, 116, 125, 96}))) {
                isDynamicNode = true;
                break;
            }
            if (full) {
                String name = attr.getSectionName();
                String vertical = attr.getExtension();
                if (TextUtils.equals(name, decrypt_string.decrypt(new int[]{25624, 126, 116, 125, 96})) && TextUtils.equals(vertical, decrypt_string.decrypt(new int[]{44385, 18, 2, 0, 13, 4})) && TemplateNode.typeCodes.get(node.getSource().getType()) == 7) {
                    isDynamicNode = true;
                    break;
                }
            }
        }

        if (isDynamicNode) return true;

        for (TemplateNode2 node : group) {
            if (isChildSizedContainer(node)) {
                isFixedNode = true;
                break;
            }
        }
        if (isFixedNode) return true;

        return false;
    }

    /**
     * Leaves and nodes whose extension differs from the matched value are never child-sized. This
     * recursion with isFixedNode and hasDynamicChild ends at leaf nodes.
     */
    private boolean isChildSizedContainer(TemplateNode2 node) {
        if (node.isChildrenEmpty()) return false;
        if (!TextUtils.equals(node.getSource().getFrame().getExtension(), decrypt_string.decrypt(new int[]{43318, 87, 67, 66, 89})))
            return false;
        List<List<TemplateNode2>> childrenLists = node.getChildLists();
        if (childrenLists != null && childrenLists.size() > 0) {
            // With one child list, the container is child-sized only if every child is fixed. An
            // empty single list also returns true.
            if (childrenLists.size() == 1) {
                for (TemplateNode2 fa : childrenLists.get(0)) {
                    if (!isFixedNode(fa)) return false;
                }
                return true;
            }
            // With several child lists, one group that passes the extended dynamic check is
            // enough.
            for (List<TemplateNode2> group : childrenLists) {
                if (hasDynamicChild(group, true)) {
                    return true;
                }

            }
        }
        return false;
    }


    /**
     * Spreads the overflow of flexible items evenly over those whose node is a dynamic type,
     * rounding each share up to thousandths. With total 310, available 300 and three such items,
     * the share is ceil(3333.33)/1000 = 3.334, so the total shrinks by 10.002. If no item
     * qualifies, the sizes are left unchanged.
     */
    private void shrinkFlexible(List<ItemSize> itemSizes, float avSize, List<TemplateNode2> lasts) {
        float totalSize = 0;
        for (ItemSize itemSize : itemSizes) {
            if (itemSize.flexible) {
                totalSize += itemSize.size;
            }
        }
        if (totalSize > avSize) {
            int eqCount = 0;

            for (int i = 0; i < lasts.size(); i++) {
                ItemSize itemSize = itemSizes.get(i);
                TemplateNode2 last = lasts.get(i);
                if (itemSize.flexible && last.isDynamicType()) {
                    eqCount++;
                }
            }
            if (eqCount > 0) {
                float rem = (float) (Math.ceil((totalSize - avSize) / eqCount * 1000) / 1000.0);
                for (int i = 0; i < lasts.size(); i++) {
                    ItemSize itemSize = itemSizes.get(i);
                    TemplateNode2 last = lasts.get(i);
                    if (itemSize.flexible && last.isDynamicType()) {
                        itemSize.size -= rem;
                    }
                }
            }
        }
    }


    /**
     * Removes the group's own entry, then recursively every member's node entry and its
     * descendants' group entries. A null or empty group does nothing.
     */
    private void invalidateGroup(List<TemplateNode2> group) {
        if (group != null && group.size() > 0) {
            String key = buildGroupKey(group);
            groupCache.remove(key);
            for (TemplateNode2 node : group) {
                invalidateNode(node);
            }
        }
    }

    /**
     * Removes only the node-name entry and recurses into child lists. Entries in measureCache
     * survive.
     */
    private void invalidateNode(TemplateNode2 node) {
        String key = getNodeKey(node);
        singleCache.remove(key);
        List<List<TemplateNode2>> childrenLists = node.getChildLists();
        if (childrenLists != null && childrenLists.size() > 0) {
            for (int i = 0; i < childrenLists.size(); i++) {
                invalidateGroup(childrenLists.get(i));
            }
        }
    }

    /**
     * The only method that empties measureCache as well as the other two caches.
     */
    public void clearCache() {
        measureCache.clear();
        singleCache.clear();
        groupCache.clear();
    }

    /**
     * The separator goes between names only, so one group's key is the names in order with no
     * trailing separator. Reordering the same nodes gives a different key.
     */
    private String buildGroupKey(List<TemplateNode2> group) {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < group.size(); i++) {
            String name = group.get(i).getName();
            if (i < group.size() - 1) {
                str.append(name).append(decrypt_string.decrypt(new int[]{62448, 221}));
            } else {
                str.append(name);
            }
        }
        return str.toString();
    }

    /**
     * Public read-only lookup sharing the key rules of putNodeCache. It returns null when the node
     * is absent.
     */
    public Size getCachedNode(TemplateNode2 node) {
        String key = getNodeKey(node);
        return singleCache.get(key);
    }

    public Size getCachedGroup(List<TemplateNode2> group) {
        String key = buildGroupKey(group);
        return groupCache.get(key);
    }

    private void putNodeCache(TemplateNode2 node, Size result) {
        String key = getNodeKey(node);
        singleCache.put(key, result);
    }

    private void putGroupCache(List<TemplateNode2> group, Size result) {
        String key = buildGroupKey(group);
        groupCache.put(key, result);
    }

    /**
     * One slot in a one-dimensional distribution. size is the proposed length, flexible marks
     * whether distribute may change it, and minSize is set by measureGroup for fixed-size nodes.
     */
    public static class ItemSize implements Cloneable {
        public float size;
        public boolean flexible;
        public float minSize;

        @Override
        public Object clone() {
            ItemSize itemSize = null;
            try {
                // Object.clone makes a field-by-field copy, and all three fields are primitives.
                itemSize = (ItemSize) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return itemSize;
        }
    }
}
