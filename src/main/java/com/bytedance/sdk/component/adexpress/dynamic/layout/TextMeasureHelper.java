/*
 * Computes a FlexLayoutMeasurer.Size for one text element of a dynamic template from its type
 * string, its text and a JSON style string. calculateSize picks a branch by type and returns at
 * the first match. Some types get fixed, zero or square sizes. Others swap their text for a
 * resource or constant string and measure it with a real TextView through measureSize,
 * measurePixels and measureText. The rest get an arithmetic estimate from font size, spacing, line
 * height and maximum width read out of the style. Every measuring path creates a TextView, so
 * AdContextProvider.getContext() must return a usable Context.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import android.text.TextUtils;
import android.widget.TextView;

import com.bytedance.sdk.component.adexpress.AdContextProvider;
import com.bytedance.sdk.component.adexpress.util.TypeChecker;
import com.bytedance.sdk.component.adexpress.util.ScreenUtil;
import com.bytedance.sdk.component.adexpress.render.AdRenderInfo;
import com.bytedance.sdk.component.adexpress.dynamic.model.AdTemplateConfig;
import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.common.decrypt_string;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class TextMeasureHelper {
    /**
     * Unmodifiable set of four type strings built in the static initializer. A type in this set,
     * or a text starting with a given prefix, skips the whole dispatch and reaches the square or
     * 10x10 tail at the end of calculateSize.
     */
    private static final Set<String> KNOWN_TYPES;
    /**
     * Text that resolveSize measures when it is non-empty. It is only read in this class, through
     * hasCachedText and getCachedText.
     */
    private static String cachedText;

    /**
     * Never returns null. text and adRenderInfo are dereferenced before any check, and style must
     * be a JSON object string for most branches. node is only dereferenced for one type, when the
     * context is active and the content is empty. Parse failures mostly yield a zero or
     * default-constructed Size rather than an exception.
     */
    public static FlexLayoutMeasurer.Size calculateSize(String text, String type, String style, boolean wrapLines, boolean limitLines, int maxLines, TemplateNode2 node, double duration, int renderType, double score, String extra, AdRenderInfo adRenderInfo) {
        String content = text;
        String adType = adRenderInfo.getAdType();
        int startIndex = adRenderInfo.getStartIndex();
        boolean active = AdContextProvider.isActive();
        String decimalCountType = decrypt_string.decrypt(new int[]{54887, 20, 4, 8, 21, 2, 74, 4, 8, 18, 9, 19, 74, 19, 30, 23, 2, 74, 85});
        String countType = decrypt_string.decrypt(new int[]{2957, 254, 238, 226, 255, 232, 160, 238, 226, 248, 227, 249});
        String scoreType = decrypt_string.decrypt(new int[]{34489, 205, 220, 193, 205, 230, 202, 205, 216, 203});
        // When active and renderType is not 4, these four type strings are zero-sized before any
        // other check. With renderType 4 they fall through to their own branches below.
        if (active && renderType != 4 && (TextUtils.equals(type, scoreType) || TextUtils.equals(type, countType) || TextUtils.equals(type, decrypt_string.decrypt(new int[]{35377, 66, 82, 94, 67, 84, 28, 82, 94, 68, 95, 69, 28, 69, 72, 65, 84, 28, 0})) || TextUtils.equals(type, decimalCountType))) {
            return new FlexLayoutMeasurer.Size(0.0f, 0.0f);
        }
        FlexLayoutMeasurer.Size size = new FlexLayoutMeasurer.Size();
        // Depends on text being non-null, since startsWith dereferences it.
        boolean startsWith = text.startsWith(decrypt_string.decrypt(new int[]{50454, 42, 101, 96, 113}));
        String sizeKey = decrypt_string.decrypt(new int[]{58830, 168, 161, 160, 186, 157, 167, 180, 171});
        if (!startsWith && !KNOWN_TYPES.contains(type)) {
            boolean firstType = decrypt_string.decrypt(new int[]{46227, 255, 252, 244, 252}).equals(type);
            String fallbackText = decrypt_string.decrypt(new int[]{38677});
            // Precedence makes the condition !active && ((text non-empty and containing a marker)
            // || cachedText set). Either of those two cases hands off to resolveSize, preferring
            // cachedText over fallbackText.
            if (firstType) {
                if (!AdContextProvider.isActive() && (!TextUtils.isEmpty(text) && text.contains(decrypt_string.decrypt(new int[]{38324, 213, 208, 204, 142})) || hasCachedText())) {
                    if (hasCachedText()) {
                        return resolveSize(size, text, style, cachedText);
                    }
                    return resolveSize(size, text, style, fallbackText);
                }
                // Default box is 20x10, or 10x10 when text equals one constant. When active, the
                // height is replaced by the style's font size from parseNumber, which is 0 if that
                // field is missing.
                size.width = decrypt_string.decrypt(new int[]{24248, 205, 214, 209, 215, 214}).equals(text) ? 10.0f : 20.0f;
                size.height = 10.0f;
                if (AdContextProvider.isActive()) {
                    String combined = type + text;
                    float textSize = (float) parseNumber(style);
                    // The marker is searched in type and text concatenated, so a match in either
                    // selects the resource-string measurement.
                    if (combined.contains(decrypt_string.decrypt(new int[]{8611, 207, 204, 196, 204, 194, 199}))) {
                        return measureSize(ResourceUtils.getString(AdContextProvider.getContext(), decrypt_string.decrypt(new int[]{16397, 121, 121, 82, 97, 98, 106, 98, 82, 104, 99})), style);
                    }
                    size.height = textSize;
                }
                return size;
            }
            String resourcePrefixType = decrypt_string.decrypt(new int[]{54521, 157, 156, 143, 156, 149, 150, 137, 148, 156, 151, 141, 212, 151, 152, 148, 156});
            if (resourcePrefixType.equals(type)) {
                // Prefixes the raw text with a resource string. The measurement further down then
                // includes that label.
                content = ResourceUtils.getString(AdContextProvider.getContext(), decrypt_string.decrypt(new int[]{35279, 187, 187, 144, 187, 170, 183, 187, 144, 191, 189, 166, 185, 174, 172, 182, 144, 171, 170, 185, 170, 163, 160, 191, 162, 170, 161, 187})) + text;
            }
            String extraPrefixType = decrypt_string.decrypt(new int[]{63379, 242, 227, 227, 190, 229, 246, 225, 224, 250, 252, 253});
            if (extraPrefixType.equals(type)) {
                // This prefixes content, not text, so it builds on whatever content already holds.
                content = ResourceUtils.getString(AdContextProvider.getContext(), decrypt_string.decrypt(new int[]{19407, 187, 187, 144, 187, 170, 183, 187, 144, 191, 189, 166, 185, 174, 172, 182, 144, 174, 191, 191, 144, 185, 170, 189, 188, 166, 160, 161})) + content;
            }
            boolean isCount = countType.equals(type);
            String suffix = decrypt_string.decrypt(new int[]{55422, 87});
            String prefix = decrypt_string.decrypt(new int[]{28777, 65});
            // Non-numeric content counts as 0, so "abc" is measured as the formatted 0. A negative
            // count while active yields a zero size instead.
            if (isCount) {
                int count = 0;
                try {
                    count = Integer.parseInt(content);
                } catch (NumberFormatException ignored) {
                }
                if (AdContextProvider.isActive() && count < 0) {
                    return new FlexLayoutMeasurer.Size(0.0f, 0.0f);
                }
                return measureSize(prefix + String.format(ResourceUtils.getString(AdContextProvider.getContext(), decrypt_string.decrypt(new int[]{29822, 10, 10, 33, 29, 17, 19, 19, 27, 16, 10, 33, 16, 11, 19})), Integer.valueOf(count)) + suffix, style);
            }
            if (decimalCountType.equals(type)) {
                int count = 0;
                try {
                    count = Integer.parseInt(content);
                } catch (NumberFormatException ignored) {
                }
                if (AdContextProvider.isActive() && count < 0) {
                    return new FlexLayoutMeasurer.Size(0.0f, 0.0f);
                }
                // The DecimalFormat output is itself passed to String.format as the format string,
                // with count as an extra argument. It is then wrapped in the same prefix and
                // suffix as the plain count branch.
                return measureSize(prefix + String.format(new DecimalFormat(decrypt_string.decrypt(new int[]{32267, 40, 40, 40, 39, 40, 40, 40, 39, 40, 40, 40})).format(count), Integer.valueOf(count)) + suffix, style);
            }
            if (decrypt_string.decrypt(new int[]{56755, 213, 214, 214, 215, 209, 210, 208, 216, 158, 215, 218, 192, 223, 218, 216, 214}).equals(type)) {
                // When active the element is a square whose side is the style font size, for
                // example 16x16 for a font size of 16. Otherwise a resource string is measured.
                if (AdContextProvider.isActive()) {
                    FlexLayoutMeasurer.Size squareSize = new FlexLayoutMeasurer.Size();
                    squareSize.height = squareSize.width = (float) parseNumber(style);
                    return squareSize;
                }
                return measureSize(ResourceUtils.getString(AdContextProvider.getContext(), decrypt_string.decrypt(new int[]{31642, 238, 238, 197, 232, 255, 237, 251, 232, 254, 197, 252, 255, 255, 254, 248, 251, 249, 241})), style);
            }
            boolean isTimerType = decrypt_string.decrypt(new int[]{64331, 56, 32, 34, 59, 102, 60, 34, 63, 35, 102, 63, 34, 38, 46, 102, 40, 36, 62, 37, 63, 47, 36, 60, 37}).equals(type);
            String formatArg = decrypt_string.decrypt(new int[]{41311, 111, 111});
            // Two timer-like type strings skip this whole block and are handled by the duration
            // logic at the end of the main branch.
            if (!isTimerType && !TextUtils.equals(decrypt_string.decrypt(new int[]{46324, 135, 159, 157, 132, 217, 131, 157, 128, 156, 217, 151, 155, 129, 154, 128, 144, 155, 131, 154, 135, 217, 130, 157, 144, 145, 155, 217, 151, 155, 129, 154, 128, 144, 155, 131, 154}), type)) {
                boolean isLabelType = TextUtils.equals(decrypt_string.decrypt(new int[]{57178, 41, 49, 51, 42, 119, 45, 51, 46, 50, 119, 57, 53, 47, 52, 46, 62, 53, 45, 52, 41, 119, 41, 49, 51, 42, 119, 56, 46, 52}), type);
                String labelRes = decrypt_string.decrypt(new int[]{27642, 142, 142, 165, 136, 159, 141, 155, 136, 158, 165, 137, 153, 136, 159, 159, 148, 165, 137, 145, 147, 138, 165, 142, 130});
                String labelPrefix = decrypt_string.decrypt(new int[]{21681, 205, 145});
                if (isLabelType) {
                    return measureSize(labelPrefix + ResourceUtils.getString(AdContextProvider.getContext(), labelRes), style);
                }
                if (TextUtils.equals(decrypt_string.decrypt(new int[]{17206, 69, 93, 95, 70, 27, 65, 95, 66, 94, 27, 85, 89, 67, 88, 66, 82, 89, 65, 88, 69, 27, 69, 93, 95, 70, 27, 85, 89, 67, 88, 66, 82, 89, 65, 88}), type)) {
                    return measureSize(labelPrefix + String.format(ResourceUtils.getString(AdContextProvider.getContext(), decrypt_string.decrypt(new int[]{449, 181, 181, 158, 179, 164, 182, 160, 179, 165, 158, 167, 180, 173, 173, 158, 178, 170, 168, 177, 158, 162, 174, 180, 175, 181, 158, 165, 174, 182, 175})), formatArg), style);
                }
                boolean isScaledLabelType = decrypt_string.decrypt(new int[]{23475, 192, 216, 218, 195, 158, 196, 218, 199, 219, 158, 199, 218, 222, 214, 158, 192, 216, 218, 195, 158, 209, 199, 221}).equals(type);
                String lineHeightKey = decrypt_string.decrypt(new int[]{43970, 174, 171, 172, 167, 138, 167, 171, 165, 170, 182});
                // When active, the measured height is scaled by the style line height divided by
                // 1.2, and the width is set to match. For example, a height of 24 with a line
                // height of 1.5 gives 30x30. A style parse failure keeps the unscaled height but
                // still makes the box square.
                if (isScaledLabelType) {
                    FlexLayoutMeasurer.Size labelSize = measureSize(labelPrefix + ResourceUtils.getString(AdContextProvider.getContext(), labelRes), style);
                    if (AdContextProvider.isActive()) {
                        try {
                            double scale = new JSONObject(style).optDouble(lineHeightKey);
                            labelSize.height = (float) (labelSize.height * scale / 1.2);
                        } catch (Throwable ignored) {
                        }
                        labelSize.width = labelSize.height;
                    }
                    return labelSize;
                }
                if (decrypt_string.decrypt(new int[]{27831, 196, 220, 222, 199}).equals(type)) {
                    return measureSize(ResourceUtils.getString(AdContextProvider.getContext(), labelRes), style);
                }
                boolean isPlaceholderType = decrypt_string.decrypt(new int[]{21054, 74, 87, 83, 91, 90, 81, 73, 80}).equals(type);
                String placeholderText = decrypt_string.decrypt(new int[]{48924, 44, 50, 44});
                // Placeholder and score types measure the same constant string, so both get
                // identical sizes.
                if (isPlaceholderType) {
                    return measureSize(placeholderText, style);
                }
                if (scoreType.equals(type)) {
                    // A score outside 0 to 5 only collapses the element when active. When inactive
                    // it is measured regardless.
                    if (AdContextProvider.isActive() && (score < 0.0d || score > 5.0d)) {
                        return new FlexLayoutMeasurer.Size(0.0f, 0.0f);
                    }
                    return measureSize(placeholderText, style);
                }
                if (TextUtils.equals(decrypt_string.decrypt(new int[]{29259, 59, 57, 34, 61, 42, 40, 50, 102, 47, 46, 63, 42, 34, 39}), type)) {
                    return measureSize(decrypt_string.decrypt(new int[]{28595, 81196, 126798, 147, 207, 147, 67824, 129507, 147, 207, 147, 129315, 71282}), style);
                }
                if (decrypt_string.decrypt(new int[]{32205, 172, 191, 191, 162, 186, 143, 184, 185, 185, 162, 163}).equals(type)) {
                    return measureSize(decrypt_string.decrypt(new int[]{59092, 144, 187, 163, 186, 184, 187, 181, 176}), style);
                }
                // For this type, when active and the content is empty, the text comes from the
                // frame's load data keyed by the current locale language. It becomes fallbackText
                // when the frame has no load data, and stays empty when getFrame() returns null.
                if (decrypt_string.decrypt(new int[]{30490, 110, 127, 98, 110}).equals(type) && AdContextProvider.isActive() && TextUtils.isEmpty(content)) {
                    AdTemplateConfig config = node.getSource().getFrame();
                    if (config != null) {
                        if (config.getLoadData() != null) {
                            content = node.getSource().getFrame().getLoadData().optString(ScreenUtil.getLocaleLanguage(AdContextProvider.getContext()));
                        } else {
                            content = fallbackText;
                        }
                    }
                }
                // Types not excluded here get the style-based estimate, while excluded types go
                // straight to measureSize at the end of this block. One type is let in only when
                // active and adType equals a specific value.
                if (!decrypt_string.decrypt(new int[]{35996, 250, 245, 240, 240, 222, 233, 232, 232, 243, 242}).equals(type)
                        && !decrypt_string.decrypt(new int[]{8226, 86, 71, 90, 86}).equals(type)
                        && !decrypt_string.decrypt(new int[]{26041, 219, 204, 205, 205, 214, 215}).equals(type)
                        && !decrypt_string.decrypt(new int[]{26777, 253, 246, 238, 247, 245, 246, 248, 253, 206, 240, 237, 241, 208, 250, 246, 247}).equals(type)
                        && !decrypt_string.decrypt(new int[]{10072, 60, 55, 47, 54, 52, 55, 57, 60, 26, 45, 44, 44, 55, 54}).equals(type)
                        && !decrypt_string.decrypt(new int[]{29638, 170, 167, 165, 163, 132, 179, 178, 178, 169, 168}).equals(type)
                        && !decrypt_string.decrypt(new int[]{50682, 153, 155, 136, 158, 184, 143, 142, 142, 149, 148}).equals(type)
                        && !decrypt_string.decrypt(new int[]{40199, 100, 104, 107, 104, 114, 117, 74, 110, 127, 115, 114, 117, 98, 69, 114, 115, 115, 104, 105}).equals(type)
                        && !decrypt_string.decrypt(new int[]{20641, 192, 211, 211, 206, 214, 227, 212, 213, 213, 206, 207}).equals(type)
                        && (!decrypt_string.decrypt(new int[]{32753, 130, 158, 132, 131, 146, 148}).equals(type)
                        || AdContextProvider.isActive() && decrypt_string.decrypt(new int[]{41217, 110, 113, 100, 111, 94, 96, 101}).equals(adType))
                        && !TextUtils.equals(extraPrefixType, type) && !TextUtils.equals(resourcePrefixType, type)) {
                    // Estimate the text box from the metrics given in the style JSON
                    try {
                        JSONObject styleObject = new JSONObject(style);
                        int length = content.length();
                        float fontSize = (float) styleObject.optDouble(sizeKey);
                        float spacing = (float) styleObject.optDouble(decrypt_string.decrypt(new int[]{7001, 53, 60, 45, 45, 60, 43, 10, 41, 56, 58, 48, 55, 62}));
                        float lineHeight = (float) styleObject.optDouble(lineHeightKey);
                        float maxWidth = (float) styleObject.optDouble(decrypt_string.decrypt(new int[]{31085, 0, 12, 21, 58, 4, 9, 25, 5}));
                        // The estimate is one font-size-wide cell per character plus spacing
                        // between characters. For example, 5 chars at font 12 with spacing 1 give
                        // 5*13-1 = 64.
                        float textWidth = length * (fontSize + spacing) - spacing;
                        LogUtils.d(decrypt_string.decrypt(new int[]{14812, 152, 165, 178, 189, 177, 181, 191, 158, 189, 175, 185, 139, 181, 184, 187, 185, 168}),
                                decrypt_string.decrypt(new int[]{58374, 97, 99, 114, 66, 105, 107, 85, 111, 124, 99, 64, 116, 105, 107, 72, 103, 114, 111, 112, 99, 38, 106, 99, 114, 114, 99, 116, 85, 118, 103, 101, 111, 104, 97, 59, 59}) + spacing
                                        + decrypt_string.decrypt(new int[]{63522, 14, 78, 75, 76, 71, 106, 71, 75, 69, 74, 86, 31, 31}) + lineHeight
                                        + decrypt_string.decrypt(new int[]{29175, 219, 154, 150, 143, 160, 158, 147, 131, 159, 215, 202, 202}) + maxWidth
                                        + decrypt_string.decrypt(new int[]{55312, 60, 100, 127, 100, 113, 124, 67, 100, 98, 92, 117, 126, 119, 100, 120}) + textWidth);
                        if (decrypt_string.decrypt(new int[]{14355, 126, 102, 103, 118, 119}).equals(type)) {
                            size.width = fontSize;
                            size.height = fontSize;
                            return size;
                        }
                        // Rating elements collapse when active and the score is out of range or
                        // renderType is not 4. Otherwise the height comes from a measured sample
                        // string and the width is fixed at five font-size cells, for example 60
                        // for font 12.
                        if (decrypt_string.decrypt(new int[]{32952, 203, 204, 217, 202}).equals(type)) {
                            if (AdContextProvider.isActive() && (score < 0.0d || score > 5.0d || renderType != 4)) {
                                return new FlexLayoutMeasurer.Size(0.0f, 0.0f);
                            }
                            FlexLayoutMeasurer.Size ratingSize = measureSize(decrypt_string.decrypt(new int[]{21427, 192, 199, 193}), style);
                            ratingSize.width = fontSize * 5.0f;
                            return ratingSize;
                        }
                        if (decrypt_string.decrypt(new int[]{65009, 152, 146, 158, 159}).equals(type)) {
                            size.width = fontSize;
                            size.height = fontSize;
                            return size;
                        }
                        float height;
                        float width;
                        // With wrapping, lines = floor(textWidth/maxWidth)+1, capped at maxLines
                        // when limitLines is set, and the width is the full maxWidth. For example,
                        // textWidth 64, maxWidth 30, font 12 and line height 1.2 give 3 lines, or
                        // 2 with a cap of 2. Two lines give a height of 1.2*12*2*1.2 = 34.56.
                        if (wrapLines) {
                            int lines = (int) (textWidth / maxWidth) + 1;
                            height = (float) (lineHeight * fontSize * (limitLines && lines >= maxLines ? maxLines : lines) * 1.2);
                            width = maxWidth;
                        } else {
                            // Without wrapping the height is a single line, and the width is
                            // textWidth clamped to maxWidth.
                            height = (float) (lineHeight * fontSize * 1.2);
                            if (!(textWidth > maxWidth)) {
                                width = textWidth;
                            } else {
                                width = maxWidth;
                            }
                        }
                        // These types replace the estimate with a real TextView measurement of the
                        // content, with newlines turned into spaces. The measured single-line
                        // height is then multiplied by the same line count the estimate used. Any
                        // exception falls back to the estimate below.
                        if (decrypt_string.decrypt(new int[]{35408, 36, 57, 36, 60, 53}).equals(type)
                                || AdContextProvider.isActive() && decrypt_string.decrypt(new int[]{47228, 19, 12, 25, 18, 35, 29, 24}).equals(adType)
                                && decrypt_string.decrypt(new int[]{23195, 232, 244, 238, 233, 248, 254}).equals(type)) {
                            try {
                                FlexLayoutMeasurer.Size measured = measureSize(content.replace('\n', ' '), style, false);
                                if (wrapLines) {
                                    int lines = (int) (textWidth / maxWidth) + 1;
                                    int lineCount = !limitLines || lines < maxLines ? lines : maxLines;
                                    measured.height *= (float) lineCount;
                                }
                                return measured;
                            } catch (Exception ignored) {
                            }
                        }
                        size.width = width;
                        size.height = height;
                        return size;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return size;
                    }
                }
                return measureSize(content, style);
            }
            // For interactive renders with the target type enabled, the remaining seconds are the
            // duration rounded half-up minus startIndex. For example, 9.6 with startIndex 0 rounds
            // to 10, which is not under 10, so the longer string is measured.
            if (adRenderInfo.isInteractive() && TypeChecker.isTargetTypeEnabled(adType)) {
                String timerRes = decrypt_string.decrypt(new int[]{41663, 203, 203, 224, 205, 218, 200, 222, 205, 219, 224, 217, 202, 211, 211, 224, 204, 212, 214, 207});
                if ((int) (duration + 0.5d) - startIndex < 10) {
                    if (AdContextProvider.isActive()) {
                        return measureSize(decrypt_string.decrypt(new int[]{48682, 26, 89}), style);
                    }
                    return measureSize(String.format(ResourceUtils.getString(AdContextProvider.getContext(), timerRes), decrypt_string.decrypt(new int[]{6623, 239})), style);
                }
                if (AdContextProvider.isActive()) {
                    return measureSize(decrypt_string.decrypt(new int[]{55048, 56, 56, 123}), style);
                }
                return measureSize(String.format(ResourceUtils.getString(AdContextProvider.getContext(), timerRes), formatArg), style);
            }
            // Other timers choose between a shorter and a longer constant string, using the raw
            // duration with no rounding.
            if (duration < 10.0d) {
                return measureSize(decrypt_string.decrypt(new int[]{53480, 216, 187}), style);
            }
            return measureSize(decrypt_string.decrypt(new int[]{2104, 8, 8, 107}), style);
        }
        String sizedType = decrypt_string.decrypt(new int[]{15809, 162, 173, 174, 178, 164});
        try {
            // Reached for KNOWN_TYPES or prefixed text. Two types become squares sized by the
            // style's size field, and any other case, including a style parse failure, gets a
            // 10x10 box.
            if (sizedType.equals(type) || AdContextProvider.isActive() && decrypt_string.decrypt(new int[]{62167, 180, 187, 184, 164, 178, 250, 177, 190, 187, 187}).equals(type)) {
                size.height = size.width = (float) new JSONObject(style).optDouble(sizeKey);
                return size;
            }
        } catch (Exception ignored) {
        }
        size.width = 10.0f;
        size.height = 10.0f;
        return size;
    }

    /**
     * Reads one style field as a string and parses it. For example, a value of 14 or "14" both
     * give 14.0. A missing field, a non-numeric value or invalid JSON returns 0.
     */
    public static double parseNumber(String str) {
        try {
            return Double.parseDouble(new JSONObject(str).optString(decrypt_string.decrypt(new int[]{56300, 138, 131, 130, 152, 191, 133, 150, 137})));
        } catch (Throwable ignored) {
            return 0.0d;
        }
    }

    /**
     * Lays out a throwaway TextView at the given text size without font padding and returns its
     * measured width and height, each plus 2. Any exception returns {0, 0}, which callers treat as
     * an empty box rather than an error.
     */
    public static int[] measureText(String text, float textSize, boolean singleLine) {
        try {
            TextView textView = new TextView(AdContextProvider.getContext());
            textView.setTextSize(textSize);
            textView.setText(text);
            textView.setIncludeFontPadding(false);
            if (singleLine) {
                textView.setSingleLine();
            }
            textView.measure(-2, -2);
            return new int[]{textView.getMeasuredWidth() + 2, textView.getMeasuredHeight() + 2};
        } catch (Exception ignored) {
            return new int[]{0, 0};
        }
    }

    /**
     * False for both null and empty cachedText, since TextUtils.isEmpty covers both.
     */
    public static boolean hasCachedText() {
        return !TextUtils.isEmpty(cachedText);
    }

    /**
     * Splits str on a delimiter pattern and returns the second piece. For example, a value with
     * three pieces returns the middle one. An empty input, or one with no delimiter, returns a
     * constant string instead.
     */
    public static String extractValue(String str) {
        if (TextUtils.isEmpty(str)) {
            return decrypt_string.decrypt(new int[]{43235});
        }
        String[] parts = str.split(decrypt_string.decrypt(new int[]{48493, 12, 9, 21, 87}));
        if (parts == null || parts.length < 2) {
            return decrypt_string.decrypt(new int[]{43235});
        }
        return parts[1];
    }

    /**
     * Writes into and returns the caller's size. Text containing a marker always gives 0x0.
     * Otherwise value, or the piece extractValue pulls from text, is measured, and an empty result
     * gives 0x0.
     */
    private static FlexLayoutMeasurer.Size resolveSize(FlexLayoutMeasurer.Size size, String text, String style, String value) {
        if (text.contains(decrypt_string.decrypt(new int[]{44295, 114, 105, 110, 104, 105}))) {
            size.width = 0.0f;
            size.height = 0.0f;
        } else {
            if (TextUtils.isEmpty(value)) {
                value = extractValue(text);
            }
            if (!TextUtils.isEmpty(value)) {
                return measureSize(value, style);
            }
            float zero = 0.0f;
            size.height = zero;
            size.width = zero;
        }
        return size;
    }

    public static FlexLayoutMeasurer.Size measureSize(String text, String style) {
        return measureSize(text, style, false);
    }

    /**
     * The style is parsed before measuring, so invalid JSON skips measurement and returns a
     * default Size. When the style's line-height-like field is exactly 0 (it defaults to 1 if
     * absent), the height is zeroed but the width is kept.
     */
    public static FlexLayoutMeasurer.Size measureSize(String text, String style, boolean singleLine) {
        FlexLayoutMeasurer.Size size = new FlexLayoutMeasurer.Size();
        try {
            JSONObject styleObject = new JSONObject(style);
            int[] measurePixels = measurePixels(text, (float) parseNumber(style), singleLine);
            size.width = (float) measurePixels[0];
            size.height = (float) measurePixels[1];
            if (styleObject.optDouble(decrypt_string.decrypt(new int[]{35998, 242, 247, 240, 251, 214, 251, 247, 249, 246, 234}), 1.0d) == 0.0d) {
                size.height = 0.0f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Converts both pixel dimensions from measureText with ScreenUtil.pxToDip, so callers such as
     * measureSize receive the converted values.
     */
    public static int[] measurePixels(String text, float textSize, boolean singleLine) {
        int[] measureText = measureText(text, textSize, singleLine);
        return new int[]{ScreenUtil.pxToDip(AdContextProvider.getContext(), measureText[0]), ScreenUtil.pxToDip(AdContextProvider.getContext(), measureText[1])};
    }

    public static String getCachedText() {
        return cachedText;
    }

    static {
        // Filled once at class load with four type strings and then frozen in KNOWN_TYPES.
        HashSet hashSet = new HashSet();
        hashSet.addAll(Arrays.asList(new String[]{decrypt_string.decrypt(new int[]{31438, 170, 167, 189, 162, 167, 165, 171}), decrypt_string.decrypt(new int[]{26873, 154, 149, 150, 138, 156}), decrypt_string.decrypt(new int[]{17147, 152, 151, 148, 136, 158, 214, 157, 146, 151, 151}), decrypt_string.decrypt(new int[]{63165, 202, 216, 223, 203, 212, 216, 202, 144, 222, 209, 210, 206, 216})}));
        KNOWN_TYPES = Collections.unmodifiableSet(hashSet);
    }
}
