/*
 * Positions a tree of template nodes as absolute rectangles. layout measures the whole template
 * once through a FlexLayoutMeasurer and wraps the root in a RenderResult. layoutNode then walks
 * the child lists recursively: each list is a row stacked vertically inside the parent's padded
 * content box, and the row's cells are placed left to right with optional centering, end alignment
 * or spacing. Children with nest level 1 or 2 are taken out of that flow and placed against the
 * parent box or the root's measured size instead. Each computed rectangle is written back into its
 * node through setters and logged by printTree; the measurer's cache and the current template are
 * shared state.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.data.RenderData;
import com.bytedance.sdk.component.adexpress.dynamic.model.AdTemplateConfig;
import com.bytedance.sdk.component.adexpress.dynamic.model.Position;
import com.bytedance.sdk.component.adexpress.dynamic.model.RenderResult;
import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public class LayoutCalculator {

    /**
     * All measurement goes through the measurer built here; its cache lives as long as this
     * calculator and is cleared by reset and at the start of each layout call.
     */
    public LayoutCalculator(double widthPx, int heightPx,double densityRatio,String tutorial,RenderData data) {
        calculator = new FlexLayoutMeasurer(widthPx,heightPx,densityRatio,tutorial,data);
    }
    /**
     * Result of the last layout call; null until layout has run.
     */
    public RenderResult rootNode;

    public FlexLayoutMeasurer calculator;
    /**
     * Read only when computeOffset places a nest-level-2 child, and dereferenced there without a
     * check, so setMaxSize must be called before such a child is reached.
     */
    private MaxSize maxSize;
    /**
     * Template from the last non-null layout call; reused when layout gets null, and read by
     * layoutNode as the reference size for nest-level-2 children.
     */
    private TemplateNode2 currentTemplate;
    public void setMaxSize(MaxSize maxSize){
        this.maxSize = maxSize;
    }
    public void reset(){
        calculator.clearCache();
    }
    /**
     * Passing null lays out the previous template again at a new origin; the first call needs a
     * non-null node because currentTemplate starts unset.
     */
    public void layout(TemplateNode2 node, float x, float y) {
        if(node!=null) {
            currentTemplate = node;
        }

        TemplateNode2 template = currentTemplate;
        // The starting width is read from the height slot and the starting height from the
        // padding-left slot, the same slots that the steps below fill with the computed width and
        // height; these values are the fallback when the measurer returns no size.
        float w = template.getHeight();
        float h = template.getPaddingLeft();
        AdTemplateConfig config = template.getSource().getFrame();
        String ext = config.getExtension();
        // When the frame's extension matches the fixed string the measure limit is h; otherwise a
        // large 65536 bound is passed.
        float maxW = TextUtils.equals(ext,decrypt_string.decrypt(new int[]{60416,102,105,120,101,100}))?h:65536f;
        // Clearing before measuring keeps sizes from an earlier template from being reused for
        // nodes of this one.
        calculator.clearCache();
        calculator.measure(template, w, maxW);

        FlexLayoutMeasurer.Size size = calculator.getCachedNode(template);
        RenderResult root = new RenderResult();
        root.x=x;
        root.y=y;
        root.width = size==null?w:size.width;
        root.height=size==null?h:size.height;
        root.key=decrypt_string.decrypt(new int[]{47122,96,125,125,102});
        // The root gets a fixed remaining-space value, while children receive their row's leftover
        // width.
        root.remainingSpace=0x500;
        root.node = template;
        // The node's setters act as storage for the result: margin-left holds x, width holds y,
        // height holds width and padding-left holds height; layoutNode writes children the same
        // way.
        root.node.setMarginLeft(root.x);
        root.node.setWidth(root.y);
        root.node.setHeight(root.width);
        root.node.setPaddingLeft(root.height);
        rootNode = layoutNode(root,0);
        printTree(rootNode);

    }
    /**
     * Logs one line per node, depth first, a parent before its children, in row order; null or
     * empty rows are skipped.
     */
    public void printTree(RenderResult node){
        if (node==null)return;
        String str = decrypt_string.decrypt(new int[]{52708,138,133,144,141,146,129,196,148,133,150,151,129,150,222,196,144,157,148,129,196,217,196})+node.node.getSource().getType()+
                decrypt_string.decrypt(new int[]{22658,185,162,245,235,230,246,234,162,191,162})+node.width+
                decrypt_string.decrypt(new int[]{36115,40,51,123,118,122,116,123,103,51,46,51})+node.height
                + decrypt_string.decrypt(new int[]{20040,115,104,48,104,117,104})+node.x+
                decrypt_string.decrypt(new int[]{14861,54,45,116,45,48,45})+node.y;
        LogUtils.log(decrypt_string.decrypt(new int[]{57545,141,176,167,168,164,160,170,138,168,167,191,168,186}), str);
        if(node.childGroups!=null&&node.childGroups.size()>0){
            for (List<RenderResult> childGroup : node.childGroups) {
                if(childGroup!=null&&childGroup.size()>0) {
                    for (RenderResult childNode : childGroup) {
                        printTree(childNode);
                    }
                }
            }
        }
    }
    /**
     * Places the children of parentNodeResult and returns that same object with childGroups filled
     * in, laying out each child's subtree before its next sibling. jumpIndex is passed down
     * unchanged, except that under a parent whose name matches the fixed string it becomes the
     * 1-based number of the row being placed. Sizes come only from the measurer's cache, so an
     * uncached node counts as zero size.
     */
    public RenderResult layoutNode(RenderResult parentNodeResult,float jumpIndex) {

        TemplateNode2 parentNode = parentNodeResult.node;
        if(parentNode==null) return parentNodeResult;
        // Empty rows are dropped first so they neither take a row slot nor change the row counts
        // used for spacing.
        parentNode.removeEmptyChildLists();
        List<List<TemplateNode2>> list =  parentNode.getChildLists();
        if (list!=null&&list.size()>0) {


                AdTemplateConfig config = parentNode.getSource().getFrame();
                // Top, right, bottom and left padding come from these four getters, and insetX2 is
                // subtracted twice from each content dimension. Example: a 300 by 100 box with
                // left 10, right 20, top 5, bottom 5 and insetX2 2 gives content 266 by 86
                // starting at x+10, y+5.
                float bottomGroupOffset = config.getOpacity();
                float inset = config.getTextSize();
                float lastGroupOffset = config.getQuality();
                float rightOffset = config.getPadding();
                float insetX2 = config.getDensityRatio();
                String cellStar = config.getCategory();
                String keyword = config.getBackupText();

                float containerContentXStart = parentNodeResult.x + rightOffset;
                float containerContentYStart = parentNodeResult.y + bottomGroupOffset;
                float containerContentWidth = parentNodeResult.width - rightOffset - inset - (float) (insetX2 * 2);
                float containerContentHeight = parentNodeResult.height - bottomGroupOffset- lastGroupOffset - (float) (insetX2 * 2);
                // This single Position is the cursor for the whole container: rows move its y down
                // and cells move its x right.
                Position nextGroupPosition = new Position(containerContentXStart, containerContentYStart);

                if (parentNodeResult.childGroups == null) {
                    parentNodeResult.childGroups = new ArrayList<>();
                }

                // Only cached row heights count; a row with no cached size adds nothing.
                float totalGroupsHeight = 0f;
                for (List<TemplateNode2> group : list) {
                    FlexLayoutMeasurer.Size groupSize = calculator.getCachedGroup(group);
                    if (groupSize != null) {
                        totalGroupsHeight += groupSize.height;
                    }
                }
                float spaceBetweenGroups = 0f;
                float groupKeyOffset = 0f;
            String str4= decrypt_string.decrypt(new int[]{60390,149,150,135,133,131,203,132,131,146,145,131,131,136});
            String str6 = decrypt_string.decrypt(new int[]{2940,15,12,29,31,25,81,29,14,19,9,18,24});
            String str5 = decrypt_string.decrypt(new int[]{44967,193,203,194,223,138,194,201,195});
            String str3 = decrypt_string.decrypt(new int[]{45858,65,71,76,86,71,80});
            // Rows are distributed vertically only when they leave spare height. Example with
            // content height 100, rows totalling 60 and 3 rows: str3 starts the first row 20 down,
            // str5 starts it 40 down, str6 puts normalizeSpacing of 40/4 = 10 before the first row
            // and between rows, and str4 puts normalizeSpacing of 40/2 = 20 only between rows; any
            // other keyword packs rows at the top.
            if (totalGroupsHeight < containerContentHeight) {
                    if (TextUtils.equals(keyword, str3)) {
                       groupKeyOffset = (containerContentHeight - totalGroupsHeight) / 2;
                    } else if (TextUtils.equals(keyword, str5)) {
                        groupKeyOffset = containerContentHeight - totalGroupsHeight;
                    } else if (TextUtils.equals(keyword, str6)) {
                        spaceBetweenGroups = AdCallback.normalizeSpacing((containerContentHeight - totalGroupsHeight) / (float) (list.size() + 1));
                        groupKeyOffset = spaceBetweenGroups;
                    } else if (TextUtils.equals(keyword, str4) && list.size() > 1) {
                        spaceBetweenGroups = AdCallback.normalizeSpacing((containerContentHeight - totalGroupsHeight) / (float) (list.size() - 1));
                    }
                }
                nextGroupPosition.y += groupKeyOffset;

                // i is advanced inside the body, so from there on it is the 1-based row number
                // used to index childGroups.
                for (int i = 0; i < list.size(); ) {
                    List<TemplateNode2> children = list.get(i);
                    // child groups are stored from index 1 on
                    if(++i>=parentNodeResult.childGroups.size()){
                        // Pads childGroups until index i exists. Example: on the first row i is 1
                        // and childGroups is empty, so two lists are added; on the second row i is
                        // 2 and the size is 2, so one more is added.
                        int missingGroups = i-parentNodeResult.childGroups.size()+1;
                        for(int i1=0;i1<missingGroups;i1++) {
                            parentNodeResult.childGroups.add(new ArrayList<RenderResult>());
                        }
                    }
                    // Width taken by in-flow cells, leaving out nest-level 1 and 2 children and
                    // those whose section name matches the fixed string; the rest of the content
                    // width, floored at 0, is given to every cell of the row as remainingSpace.
                    float fixedSpaceX = 0f;
                    for (TemplateNode2 child : children) {
                        AdTemplateConfig childConfig = child.getSource().getFrame();
                        String sectionName = childConfig.getSectionName();
                        float nestLevel=childConfig.getNestLevel();
                        if (!TextUtils.equals(sectionName, decrypt_string.decrypt(new int[]{1768,142,132,141,144}))&&nestLevel!=1&&nestLevel!=2) {

                            FlexLayoutMeasurer.Size size = calculator.getCachedNode(child);
                            if(size!=null) fixedSpaceX += size.width;
                        }
                    }
                    float remainingSpace = Math.max(containerContentWidth - fixedSpaceX, 0f);

                    float spaceBetweenCells = 0f;
                    // Unlike fixedSpaceX, this total includes cells with the matching section
                    // name; it drives horizontal distribution.
                    float currentGroupTotalWidth = 0f;

                    for (TemplateNode2 child : children) {
                        AdTemplateConfig childConfig = child.getSource().getFrame();
                        float nestLevel=childConfig.getNestLevel();
                        if(nestLevel!=1&&nestLevel!=2) {
                            FlexLayoutMeasurer.Size size = calculator.getCachedNode(child);
                            if(size!=null)currentGroupTotalWidth += size.width;
                        }
                    }

                    // Cells are distributed like rows, keyed by cellStar, only shifting where the
                    // cursor starts and the gap added after each in-flow cell. Example: content
                    // width 266, cells totalling 166 and 4 cells under str6 give normalizeSpacing
                    // of 100/5 = 20 before the first cell and after each one.
                    if (currentGroupTotalWidth < containerContentWidth) {
                        if (TextUtils.equals(cellStar, str3)) {
                            nextGroupPosition.x +=(containerContentWidth - currentGroupTotalWidth) / 2;
                            spaceBetweenCells = 0f;
                        } else if (TextUtils.equals(cellStar, str5)) {
                            nextGroupPosition.x += containerContentWidth - currentGroupTotalWidth;
                            spaceBetweenCells = 0;
                        } else if (TextUtils.equals(cellStar, str6)) {
                            spaceBetweenCells = AdCallback.normalizeSpacing(
                                    (containerContentWidth - currentGroupTotalWidth) / (float) (children.size() + 1));
                            nextGroupPosition.x += spaceBetweenCells;
                        } else if (TextUtils.equals(cellStar, str4) && children.size() > 1) {
                            spaceBetweenCells = AdCallback.normalizeSpacing((containerContentWidth - currentGroupTotalWidth) / (float) (children.size() - 1));
                        }
                    }

                    // tallest child of this group, ignoring absolutely positioned ones
                    float currentMaxY = 0f;
                    for (TemplateNode2 child : children) {
                        FlexLayoutMeasurer.Size size = calculator.getCachedNode(child);
                        float childHeight = size!=null?size.height:0f;
                        AdTemplateConfig childConfig = child.getSource().getFrame();
                        currentMaxY = Math.max(currentMaxY, childConfig.getNestLevel()!=1&&childConfig.getNestLevel()!=2?childHeight:0f);
                    }

                    for (TemplateNode2 child : children) {
                        FlexLayoutMeasurer.Size childSize = calculator.getCachedNode(child);
                        AdTemplateConfig childConfig = child.getSource().getFrame();
                        // Margins come from these four getters and shrink the cell: x moves right
                        // by the left margin, y down by the top margin, and width and height lose
                        // both margins on their axis.
                        float topMargin = childConfig.getZoneId();
                        float rightMargin = childConfig.getBottomMargin();
                        float bottomMargin = childConfig.getTagOffset();
                        float leftMargin = childConfig.getMaxDuration();
                        float childWidth = childSize==null?0:childSize.width;
                        float childHeight =childSize==null?0:childSize.height;

                        // childPosition is the shared cursor itself rather than a copy, but it is
                        // read before the cursor advances below.
                        Position childPosition = nextGroupPosition;
                        if(TextUtils.equals(parentNode.getName(),decrypt_string.decrypt(new int[]{46145,51,46,46,53}))){
                            jumpIndex=i;
                        }
                        // Nest level 1 places the cell against the parent's outer box; nest level
                        // 2 places it in root coordinates against the size measured for the whole
                        // template.
                        if(childConfig.getNestLevel()==1){

                            childPosition =computeAlignedPosition(parentNodeResult, childConfig, childWidth- rightMargin- leftMargin,childHeight- topMargin- bottomMargin);
                        }
                        if(childConfig.getNestLevel()==2){
                            childPosition = computeOffset(childConfig,calculator.getCachedNode(currentTemplate),new FlexLayoutMeasurer.Size(childWidth- rightMargin- leftMargin,childHeight- topMargin- bottomMargin));
                        }
                        // A cell shorter than the row's tallest in-flow cell is centered for str3
                        // or pushed to the bottom for str5, keyed by the parent's getTutorial
                        // value; the excluded string and any other value keep it at the top.
                        // Nest-level 1 and 2 cells are shifted too.
                        float cellContentYAlignment = 0f;
                        String cellAlign = config.getTutorial();
                        if (currentMaxY > childHeight && !TextUtils.equals(cellAlign, decrypt_string.decrypt(new int[]{9315,5,15,6,27,78,16,23,2,17,23}))) {
                            if (cellAlign.equals(str3)) {
                                cellContentYAlignment = (currentMaxY - childHeight) / 2f;
                            } else if (cellAlign.equals(str5)) {
                                cellContentYAlignment = currentMaxY - childHeight;
                            }
                        }

                        RenderResult childNode = new RenderResult();
                        childNode.x = (float) (childPosition.x+leftMargin);
                        childNode.y = (float) (childPosition.y+ topMargin +cellContentYAlignment);
                        childNode.width =  childWidth- rightMargin- leftMargin;
                        childNode.height = childHeight- topMargin- bottomMargin;
                        // The key is the parent's key, a separator and the child's name, so it
                        // encodes the path from the root.
                        childNode.key = parentNodeResult.key +decrypt_string.decrypt(new int[]{17120,206}) +child.getName();
                        childNode.parent = parentNodeResult;
                        childNode.node = child;
                        childNode.remainingSpace = remainingSpace;
                        childNode.group = children;
                        childNode.node.setMarginLeft(childNode.x);
                        childNode.node.setWidth(childNode.y);
                        childNode.node.setHeight(childNode.width);
                        childNode.node.setPaddingLeft(childNode.height);
                        RenderResult tmp = layoutNode(childNode,jumpIndex);
                        parentNodeResult.childGroups.get(i).add(tmp);
                        // Only in-flow cells move the cursor, so absolutely placed cells take no
                        // room in the row.
                        if (childConfig.getNestLevel()!=1&&childConfig.getNestLevel()!=2) {
                            nextGroupPosition.x += childWidth + spaceBetweenCells;
                        }
                    }
                    // The next row starts at the content's left edge, below this row's tallest
                    // in-flow cell plus the row gap.
                    nextGroupPosition.x = containerContentXStart;
                    nextGroupPosition.y += currentMaxY + spaceBetweenGroups;
                }
        }
        return parentNodeResult;

    }



    /**
     * Returns a root-coordinate position for a nest-level-2 cell; size is the root template's
     * measured size and size1 the cell's box after margins. X is getVersionCode when isOpen, else
     * aligned to the right edge when isMute, else 0; Y is getRemainingCount when isJumpTop, else
     * aligned to the bottom when isNonSkippable, else 0. Example: root width 300, maxWidth 0,
     * right offset 10 and cell width 50 give x 240; maxWidth 200 gives 140.
     */
    private Position computeOffset(AdTemplateConfig config, FlexLayoutMeasurer.Size size, FlexLayoutMeasurer.Size size1) {
        float dx = config.getVersionCode();
        float dy = config.getRemainingCount();
        float centerOffsetX = config.getRepeatCount();
        float centerOffsetY = config.getOrientation();
        boolean centerX = config.isOpen();
        boolean centerY = config.isMute();
        boolean top = config.isJumpTop();
        boolean bottom = config.isNonSkippable();
        float totalX;
        float totalY;
        if (!centerX) {
            if (centerY){
                float cWidth =maxSize.maxWidth==0?size.width:Math.min(maxSize.maxWidth,size.width);
              totalX = cWidth-centerOffsetX-size1.width;
            }else{
                totalX=0;
            }
        }else{
            totalX=dx;
        }
        if (!top) {
            if (bottom){
                // Unlike the width, a nonzero maxHeight replaces the measured height rather than
                // capping it. Example: maxHeight 0, root height 100, bottom offset 5 and cell
                // height 20 give y 75.
                float cheight =maxSize.maxHeight==0?size.height:maxSize.maxHeight;
                totalY = cheight- centerOffsetY -size1.height;
            }else{
                totalY=0;
            }
        }
        else {
            totalY=dy;

        }
        return new Position(totalX,totalY);
    }
       /**
        * Places a nest-level-1 cell inside the parent's outer box, with freeSpaceX and freeSpaceY
        * as the cell's size after margins. getKeyword selects a mode: the first resolves x and y
        * from the offset flags, the second centers x and resolves y, the third centers y and
        * resolves x, the fourth centers both; any other key puts the cell at the parent's origin.
        * Resolving an axis uses the left or top offset when its flag is set, else the right or
        * bottom offset, else the parent's edge.
        */
       private Position computeAlignedPosition(RenderResult renderResult,AdTemplateConfig item, float freeSpaceX, float freeSpaceY) {

        float x, y;
        // These hold the parent's origin, the fallback when no offset flag applies.
        float centerX = renderResult.x;
        float centerY = renderResult.y;

        float dx = item.getVersionCode();
        float dy = item.getRemainingCount();
        float centerOffsetX = item.getRepeatCount();
        float centerOffsetY = item.getOrientation();
        boolean centerXEnabled = item.isOpen();
        boolean centerYEnabled = item.isMute();
        boolean top = item.isJumpTop();
        boolean bottom = item.isNonSkippable();
        float containerWidth = renderResult.width;
        float containerHeight = renderResult.height;

        String alignKey = item.getKeyword();
        if (TextUtils.equals(alignKey,decrypt_string.decrypt(new int[]{41327,95}))) {
            if (centerXEnabled) {
                x = renderResult.x + dx;
            } else if (centerYEnabled) {
                x = renderResult.x + containerWidth - centerOffsetX - freeSpaceX;
            } else {
                x = centerX;
            }

            if (top) {
                y = renderResult.y + dy;
            } else if (bottom) {
                y = renderResult.y + containerHeight - centerOffsetY - freeSpaceY;
            } else {
                y = centerY;
            }
        } else if (TextUtils.equals(alignKey, decrypt_string.decrypt(new int[]{58439,118}))) {
            // Example: a parent at x 0 with width 300 and a cell 100 wide gives x 100.
            x = renderResult.x + (containerWidth - freeSpaceX) / 2;
            if (top) {
                y = renderResult.y + dy;
            } else if (bottom) {
                y = renderResult.y + containerHeight - centerOffsetY - freeSpaceY;
            } else {
                y = centerY;
            }
        } else if (TextUtils.equals(alignKey, decrypt_string.decrypt(new int[]{61684,198}))) {
            y = renderResult.y + (containerHeight - freeSpaceY) / 2;
            if (centerXEnabled) {
                x = renderResult.x + dx;
            } else if (centerYEnabled) {
                x = renderResult.x + containerWidth - centerOffsetX - freeSpaceX;
            } else {
                x = centerX;
            }
        } else if (TextUtils.equals(alignKey, decrypt_string.decrypt(new int[]{1790,205}))) {
            x = renderResult.x + (containerWidth - freeSpaceX) / 2;
            y = renderResult.y + (containerHeight - freeSpaceY) / 2;
        } else {
            x = centerX;
            y = centerY;
        }

        return new Position(x, y);
    }


    /**
     * Limits read only by computeOffset; a value of 0 means no limit.
     */
    public static class MaxSize {
        public float width;
        public float maxWidth;
        public float maxHeight;

    }
}
