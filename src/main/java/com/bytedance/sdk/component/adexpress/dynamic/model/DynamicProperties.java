/*
 * Wraps a TemplateNode and exposes its values to the renderer. Most getters simply read
 * styleSource, which is either the node's style or its frame. The constructor picks style when the
 * render mode is 1 and frame otherwise, debug mode always uses frame, and selectSource can switch
 * the source later. Content getters return the node's value only for certain widget type codes and
 * a fixed fallback string otherwise. resolveRenderType maps the node type, widget type and event
 * name to a render-type code, and parseColor and parseRect turn style strings into numbers.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;

import com.bytedance.sdk.component.adexpress.AdContextProvider;
import com.bytedance.sdk.component.adexpress.dynamic.layout.LayoutHelper;
import com.bytedance.sdk.component.adexpress.util.ScreenUtil;
import com.common.decrypt_string;

import java.util.List;

import org.json.JSONObject;

public class DynamicProperties {
    public int widgetType;
    public String value;
    public String name;
    public JSONObject attrs;
    /**
     * The node this object was built from. Type checks and selectSource read it again after
     * construction.
     */
    private TemplateNode source;
    private String typeName;
    /**
     * The node's style or frame, set in the constructor and selectSource. Nearly every getter
     * reads it.
     */
    private AdTemplateConfig styleSource;

    /**
     * In debug mode the node type only needs to contain one of three fixed strings; otherwise it
     * must equal one exactly. A debug-mode miss still falls through to the exact-match test.
     */
    private boolean isSpecialType() {
        if (AdContextProvider.isDebugMode() && (source.getType().contains(decrypt_string.decrypt(new int[]{7436, 96, 99, 107, 99, 33, 121, 98, 101, 99, 98}))
                || source.getType().contains(decrypt_string.decrypt(new int[]{60261, 9, 10, 2, 10, 16, 11, 12, 10, 11}))
                || source.getType().contains(decrypt_string.decrypt(new int[]{40204, 96, 99, 107, 99, 109, 104})))) {
            return true;
        }
        return decrypt_string.decrypt(new int[]{7436, 96, 99, 107, 99, 33, 121, 98, 101, 99, 98}).equals(source.getType())
                || decrypt_string.decrypt(new int[]{60261, 9, 10, 2, 10, 16, 11, 12, 10, 11}).equals(source.getType())
                || decrypt_string.decrypt(new int[]{40204, 96, 99, 107, 99, 109, 104}).equals(source.getType());
    }

    private boolean isLinkType() {

        // Debug mode never counts as a link, so there resolveRenderType returns 7 for special
        // types rather than 0.
        if (AdContextProvider.isDebugMode()) {
            return false;
        }

        // && binds tighter than ||, so this is true when value is non-empty and contains the fixed
        // marker, or whenever LayoutHelper.isLinkLayout() is true.
        return !TextUtils.isEmpty(value) && value.contains(decrypt_string.decrypt(new int[]{63563, 42, 47, 51, 113})) || LayoutHelper.isLinkLayout();
    }

    public DynamicProperties(TemplateNode source) {
        this.source = source;
        this.widgetType = source.getTypeCode();
        this.value = source.getContent();
        this.name = source.getText();
        this.attrs = source.getFrame().getLoadData();
        this.typeName = source.getName();

        // Render mode 1 reads styling from the node's style; any other mode reads it from the
        // frame.
        if (AdContextProvider.getRenderMode() == 1) {
            this.styleSource = source.getStyle();
        } else {
            this.styleSource = source.getFrame();
        }

        // Debug mode overrides the choice above and always uses the frame.
        if (AdContextProvider.isDebugMode()) {
            this.styleSource = source.getFrame();
        }
    }

    public int getTextColor() {
        return parseColor(styleSource.getIconSource());
    }

    public double getEndAlpha() {
        return styleSource.getQuantity();
    }

    public int getHoverColor() {
        return parseColor(styleSource.getSourceId());
    }

    public float getBorderWidth() {
        return styleSource.getRatio();
    }

    public int getBorderRadius() {
        return styleSource.getMaxCount();
    }

    public String getBorderStyle() {
        return styleSource.getGroupName();
    }

    public String getButtonText() {
        return styleSource.getDeepLink();
    }

    public boolean isAutoPlay() {
        return styleSource.isLoop();
    }

    public double getStartDelay() {
        return styleSource.getZoom();
    }

    public int getSpacing() {
        return styleSource.getRealDuration();
    }

    public int getGravity() {
        return styleSource.getSortOrder();
    }

    public int getMarginTop() {
        return styleSource.getWeight();
    }

    public float getRepeatDelay() {
        return styleSource.getDensityRatio();
    }

    public int getRepeatCount() {
        // The cast truncates toward zero, so 2.9 becomes 2.
        return (int) styleSource.getPadding();
    }

    public String getLinkUrl() {
        // Only widget type 29 has a link, taken from the node's text rather than its content.
        if (widgetType == 29) {
            return name;
        }
        return decrypt_string.decrypt(new int[]{40883});
    }

    public int getPaddingLeft() {
        return styleSource.getHeight();
    }

    public List<String> getTags() {
        return styleSource.getTags();
    }

    public int getMaxLines() {
        return styleSource.getXpCount();
    }

    public int getWidth() {
        return styleSource.getRenderType();
    }

    public int getHeight() {
        return styleSource.getWindowCount();
    }

    public boolean isVisible() {
        return styleSource.isClickable();
    }

    public String getHint() {
        return styleSource.getZxKey();
    }

    public int getInterval() {
        return styleSource.getMinWidth();
    }

    public String getUrl() {
        return styleSource.getDescription();
    }

    public int getLayoutType() {
        return styleSource.getExpireTime();
    }

    public boolean isEnabled() {
        return styleSource.isHideClose();
    }

    public boolean isShown() {
        return styleSource.isClickable();
    }

    public String getIcon() {
        return styleSource.getUri();
    }

    public long getTimeoutMillis() {
        return styleSource.getCreateTime();
    }

    public int getRotation() {
        return styleSource.getUyCount();
    }

    public String getContentDescription() {
        return styleSource.getJoinText();
    }

    public String getContent() {
        // Widget types 2 and 13 carry content; all others get the fixed fallback.
        if (widgetType == 2 || widgetType == 13) {
            return value;
        }
        return decrypt_string.decrypt(new int[]{28111});
    }

    public int getOrder() {
        return styleSource.getDelayTime();
    }

    public String getTypeName() {
        return typeName;
    }

    public int getFontSize() {
        return styleSource.getUnitCount();
    }

    public int getIndex() {
        return styleSource.getFrameCount();
    }

    /**
     * Derived from getShapeType: 4 gives CENTER, 3 gives END, and anything else, including 17 and
     * 2, gives START.
     */
    public int getGravityFlags() {
        final int shape = getShapeType();
        if (shape == 4) {
            return Gravity.CENTER;
        } else if (shape == 3) {
            return Gravity.END;
        }
        return Gravity.START;
    }

    public boolean isFocusable() {
        return styleSource.isUrgent();
    }

    public int getMaxWidth() {
        return styleSource.getMaxLines();
    }

    public int getStartDelaySeconds() {
        return (int) styleSource.getQuality();
    }

    public float getRotationDegrees() {
        return styleSource.getPixelScale();
    }

    public double getNumericValue() {
        // Only widget type 11 is numeric. Outside debug mode the value is truncated toward zero,
        // so "3.7" returns 3.0, while debug mode returns 3.7. Unparseable text and other widget
        // types give -1.
        if (widgetType == 11) {
            try {
                double v = Double.parseDouble(value);
                if (AdContextProvider.isDebugMode()) {
                    return v;
                }
                return (int) v;
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return -1;
    }

    public String getText() {
        // For widget type 0, a non-empty value wins. Otherwise the text is looked up in attrs
        // under the device's locale language code, and optString returns "" when that key is
        // absent.
        if (widgetType == 0) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
            String def = attrs.optString(ScreenUtil.getLocaleLanguage(AdContextProvider.getContext()));
            return def;
        }
        return decrypt_string.decrypt(new int[]{30628});
    }

    public double getRatio() {
        return styleSource.getRawValue();
    }

    public String getSourceJson() {
        return styleSource.getZoneName();
    }

    public int getLineSpacing() {
        return parseColor(styleSource.getTitle());
    }

    public String getFontFamily() {
        return styleSource.getVideoUrl();
    }

    public boolean isSelected() {
        return styleSource.getMask();
    }

    public int getShapeType() {
        // Each of three fixed placement strings maps to a code (17, 4 or 3). Anything else,
        // including null, gives 2.
        final String shape = styleSource.getPlacement();
        if (decrypt_string.decrypt(new int[]{8253, 81, 88, 91, 73}).equals(shape)) {
            return 17;
        } else if (decrypt_string.decrypt(new int[]{55310, 109, 107, 96, 122, 107, 124}).equals(shape)) {
            return 4;
        } else if (decrypt_string.decrypt(new int[]{47463, 21, 14, 0, 15, 19}).equals(shape)) {
            return 3;
        }
        return 2;
    }

    public int getCornerType() {
        return styleSource.getImageCount();
    }

    public int getPadding() {
        return styleSource.getUsageWidth();
    }

    public int getMarginLeft() {
        return styleSource.getShowFrom();
    }

    public String getEventName() {
        return styleSource.getYLabel();
    }

    public String getTitleText() {
        return styleSource.getHtmlContent();
    }

    public int getPaddingTop() {
        return (int) styleSource.getTextSize();
    }

    public boolean isExpandable() {
        return styleSource.isForceLoad();
    }

    /**
     * 计算渲染类型
     */
    public int resolveRenderType() {

        // Tests run in order and the first match wins, so reordering changes results. The combined
        // special-and-link test must come before the plain special test; otherwise linked special
        // nodes would return 7 instead of 0.
        final String evtName = styleSource.getYLabel();

        // Any of three exact node types returns 6, whatever the widget type or event name.
        if (decrypt_string.decrypt(new int[]{42296, 75, 83, 81, 72, 21, 79, 81, 76, 80, 21, 76, 81, 85, 93, 21, 75, 83, 81, 72, 21, 90, 76, 86}).equals(source.getType())
                || decrypt_string.decrypt(new int[]{16390, 117, 109, 111, 118}).equals(source.getType())
                || TextUtils.equals(decrypt_string.decrypt(new int[]{22502, 149, 141, 143, 150, 203, 145, 143, 146, 142, 203, 133, 137, 147, 136, 146, 130, 137, 145, 136, 149, 203, 149, 141, 143, 150, 203, 132, 146, 136}), source.getType())) {
            return 6;
        } else if (decrypt_string.decrypt(new int[]{34586, 105, 113, 115, 106, 55, 109, 115, 110, 114, 55, 110, 115, 119, 127, 55, 121, 117, 111, 116, 110, 126, 117, 109, 116}).equals(source.getType())
                || decrypt_string.decrypt(new int[]{26273, 210, 202, 200, 209, 140, 214, 200, 213, 201, 140, 213, 200, 204, 196}).equals(source.getType())) {
            return 0;
        } else if (widgetType == 10 && TextUtils.equals(styleSource.getJzName(), decrypt_string.decrypt(new int[]{48813, 206, 193, 196, 206, 198}))) {
            return 5;
        } else if (isSpecialType() && isLinkType()) {
            return 0;
        } else if (isSpecialType()) {
            return 7;
        } else if (decrypt_string.decrypt(new int[]{56365, 75, 72, 72, 73, 79, 76, 78, 70, 0, 73, 68, 94, 65, 68, 70, 72}).equals(source.getType())) {
            return 3;
        } else if (TextUtils.isEmpty(evtName) || evtName.equals(decrypt_string.decrypt(new int[]{49204, 90, 91, 90, 81}))) {
            return 0;
        } else if (evtName.equals(decrypt_string.decrypt(new int[]{64434, 196, 219, 214, 215, 221})) || source.getTypeCode() == 7 && TextUtils.equals(evtName, decrypt_string.decrypt(new int[]{59775, 17, 16, 13, 18, 30, 19}))) {
            if (AdContextProvider.isDebugMode() && source.getFrame() != null && source.getFrame().isDisabled()) {
                return 11;
            }
            return 4;
        } else if (evtName.equals(decrypt_string.decrypt(new int[]{59775, 17, 16, 13, 18, 30, 19}))) {
            return 1;
        } else if (evtName.equals(decrypt_string.decrypt(new int[]{34135, 52, 37, 50, 54, 35, 62, 33, 50}))) {
            return 2;
        } else {
            // An unmatched event name still returns 2 when the platform name matches; otherwise
            // the result is 0.
            String jzName = styleSource.getJzName();
            if (decrypt_string.decrypt(new int[]{52647, 212, 203, 206, 195, 194}).equals(jzName)) {
                return 2;
            }
        }
        return 0;
    }

    public boolean isHidden() {
        return styleSource.isSticky();
    }

    public boolean isActive() {
        return styleSource.isActive();
    }

    public int getMinHeight() {
        return styleSource.getYAxis();
    }

    public double getOpacity() {
        return styleSource.getScale();
    }

    public int getLineHeight() {
        return styleSource.getPageIndex();
    }

    public String getAction() {
        return styleSource.getWording();
    }

    public String getContentType() {
        return styleSource.getTail();
    }

    public String getPlatformId() {
        return styleSource.getJzName();
    }

    public int getSortOrder() {
        return styleSource.getPosition();
    }

    public int getRepeatTimes() {
        return (int) styleSource.getOpacity();
    }

    public String getDescription() {
        if (widgetType == 1 || widgetType == 29) {
            return value;
        }
        return decrypt_string.decrypt(new int[]{15973});
    }


    /**
     * 解析字符串为四个浮点数，格式不符时返回全零
     */
    public static float[] parseRect(String rect) {
        // Takes the text between the first opening delimiter and the first closing delimiter. Both
        // must be present, with the opening one first, or substring throws. Non-numeric parts
        // throw NumberFormatException, which is not caught here.
        String values = rect.substring(
                rect.indexOf(decrypt_string.decrypt(new int[]{45529, 241})) + 1,
                rect.indexOf(decrypt_string.decrypt(new int[]{65371, 114})));
        String[] nums = values.split(decrypt_string.decrypt(new int[]{14025, 229}));
        if (nums != null && nums.length == 4) {
            return new float[] {Float.parseFloat(nums[0]), Float.parseFloat(nums[1]),
                    Float.parseFloat(nums[2]), Float.parseFloat(nums[3])};
        } else {
            return new float[] {0, 0, 0, 0};
        }
    }

    /**
     * 解析颜色字符串
     */
    public static int parseColor(String colorStr) {
        // A null or empty string returns opaque black.
        if (TextUtils.isEmpty(colorStr)) {
            return Color.BLACK;
        }
        // One fixed keyword maps to fully transparent.
        if (colorStr.equals(decrypt_string.decrypt(new int[]{26431, 75, 77, 94, 81, 76, 79, 94, 77, 90, 81, 75}))) {
            return 0x00000000;
        }
        // "#RRGGBB" and "#AARRGGBB" go to Color.parseColor. Other '#' lengths fall through and end
        // as black.
        if (colorStr.charAt(0) == '#' && colorStr.length() == 7) {
            return Color.parseColor(colorStr);
        }
        if (colorStr.charAt(0) == '#' && colorStr.length() == 9) {
            return Color.parseColor(colorStr);
        }
        // For strings with this prefix, the text between the delimiters must split into exactly
        // four parts, or the result is black.
        if (colorStr.startsWith(decrypt_string.decrypt(new int[]{58255, 253, 232, 237, 238}))) {
            String values = colorStr.substring(colorStr.indexOf(decrypt_string.decrypt(new int[]{58537, 129})) + 1, colorStr.indexOf(decrypt_string.decrypt(new int[]{17754, 115})));
            String[] parts = values.split(decrypt_string.decrypt(new int[]{39351, 155}));
            if (parts != null && parts.length == 4) {
                try {
                    float red = Float.parseFloat(parts[0]);
                    float green = Float.parseFloat(parts[1]);
                    float blue = Float.parseFloat(parts[2]);
                    float alpha = Float.parseFloat(parts[3]);
                    int r = (int) red;
                    int g = (int) green;
                    int b = (int) blue;
                    // The first three parts are truncated to ints and used as given, so they must
                    // lie in 0..255. Alpha is a fraction scaled and rounded: 0.5 gives 128, so
                    // parts 255, 0, 0, 0.5 become 0x80FF0000.
                    int a = (int) (alpha * 255 + 0.5f);

                    return (a << 24) | (r << 16) | (g << 8) | b;
                } catch (NumberFormatException e) {
                    // Unparseable numbers give 0, which is transparent rather than black.
                    return 0;
                }
            }
        }
        return Color.BLACK;
    }

    public void setScale(float scale) {
        styleSource.setPixelScale(scale);
    }

    public boolean isEnabledFlag() {
        return styleSource.isMasked();
    }

    /**
     * Switches styleSource the same way the constructor does, with 1 meaning style and anything
     * else meaning frame. It returns false if there is no source or the chosen one is null, but
     * styleSource has already been replaced by then.
     */
    public boolean selectSource(int renderType) {
        if (source == null) {
            return false;
        }
        if (renderType == 1) {
            this.styleSource = source.getStyle();
        } else {
            this.styleSource = source.getFrame();
        }
        if (styleSource == null) {
            return false;
        }
        return true;
    }

}
