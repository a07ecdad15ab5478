/*
 * Builds an image component backed by a YogaLayout, together with its style. Style attributes
 * arrive as key/value strings through ImageStyle.p, which records them in fields and has-flags;
 * toLayoutParams later copies them into a YogaLayout.p and applies the optional ones only when
 * their flag is set. Component attributes arrive through p(String, String) and are held in enum
 * fields until ut() pushes them onto the yoga node captured by createLayout, so createLayout,
 * reached through e(), has to run before ut() or z(). The image itself is added in u(), either
 * after an asynchronous bitmap callback or directly into a new ImageView.
 */
package com.bytedance.adsdk.ugeno.yoga.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.yoga.YogaLayout;
import com.bytedance.adsdk.ugeno.yoga.b;
import com.bytedance.adsdk.ugeno.yoga.ck;
import com.bytedance.adsdk.ugeno.yoga.mr;
import com.bytedance.adsdk.ugeno.yoga.p_2;
import com.bytedance.adsdk.ugeno.yoga.po;
import com.bytedance.adsdk.ugeno.yoga.q;
import com.bytedance.adsdk.ugeno.yoga.ut;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.gi;
import com.xiaomi.ad.mediation.sdk.gm;
import com.xiaomi.ad.mediation.sdk.gs;
import com.xiaomi.ad.mediation.sdk.gt;
import com.xiaomi.ad.mediation.sdk.ha;
import com.xiaomi.ad.mediation.sdk.ih;

public class ImageComponent extends gs<YogaLayout> {

    /**
     * 布局属性
     */
    private b alignment = b.e;
    /**
     * Enum state filled by p(String, String) and pushed onto yogaNode in ut(); the initial values
     * apply when no matching key arrives.
     */
    private ck positionType = ck.p;
    private q displayMode = q.p;
    private p_2 scaleType = p_2.b;
    private p_2 fallbackScaleType = p_2.b;
    /**
     * Set only by createLayout and null until then.
     */
    private mr yogaNode;

    public ImageComponent(Context context) {
        super(context);
    }

    /**
     * These static accessors let the anonymous callback in u() reach yp_3 and xp.
     */
    public static Context getContext(ImageComponent component) {
        return component.yp_3;
    }

    public static float getDensity(ImageComponent component) {
        return component.xp;
    }

    @Override
    public View e() {
        return createLayout();
    }

    public static class ImageStyle extends gs.a {

        /**
         * 容器属性
         */
        public int flexGrow = 1;
        public float flexBasis = 0;
        public float flexShrink = 1.0f;
        public int positionMode = p_2.p.p();
        public float aspectRatio = -1f;
        public int alignmentMode = po.yp.p();
        /**
         * Each optional value below has a private flag that is set only when its key is parsed, so
         * toLayoutParams can tell an absent attribute from one equal to zero.
         */
        public int minHeight;
        private boolean hasMinHeight;
        public int height;
        private boolean hasHeight;
        public int minWidth;
        private boolean hasMinWidth;
        public int maxHeight;
        private boolean hasMaxHeight;
        public float aspectRatioLimit;
        private boolean hasAspectRatioLimit;
        private boolean hasAspectRatio;

        /**
         * Returns true when either p or yp is -2, unless both are -1. For example, p = -1 and yp =
         * -2 gives true, while p = 100 and yp = 50 gives false.
         */
        public boolean isWrapContent() {
            if (this.p == -1f && this.yp == -1f) {
                return false;
            } else if (this.p == -2f || this.yp == -2f) {
                return true;
            }
            return false;
        }

        @Override
        public ViewGroup.LayoutParams p() {
            return toLayoutParams();
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder(decrypt_string.decrypt(new int[]{40451, 79, 98, 122, 108, 118, 119, 83, 98, 113, 98, 110, 112, 120, 110, 76, 113, 103, 102, 113, 62}));
            sb.append(flexGrow);
            sb.append(decrypt_string.decrypt(new int[]{16056, 148, 152, 213, 254, 212, 221, 192, 255, 202, 215, 207, 133}));
            sb.append(flexBasis);
            sb.append(decrypt_string.decrypt(new int[]{28053, 185, 181, 248, 211, 249, 240, 237, 198, 253, 231, 252, 251, 254, 168}));
            sb.append(flexShrink);
            sb.append(decrypt_string.decrypt(new int[]{27576, 148, 152, 213, 249, 212, 209, 223, 214, 235, 221, 212, 222, 133}));
            sb.append(positionMode);
            sb.append(decrypt_string.decrypt(new int[]{33876, 120, 116, 57, 18, 56, 49, 44, 22, 53, 39, 61, 39, 105}));
            sb.append(aspectRatio);
            sb.append(decrypt_string.decrypt(new int[]{14895, 3, 15, 66, 127, 64, 92, 70, 91, 70, 64, 65, 18}));
            sb.append(alignmentMode);
            sb.append(decrypt_string.decrypt(new int[]{39860, 152, 148, 217, 224, 219, 196, 137}));
            sb.append(minHeight);
            sb.append(decrypt_string.decrypt(new int[]{32122, 86, 90, 23, 56, 21, 14, 14, 21, 23, 71}));
            sb.append(height);
            sb.append(decrypt_string.decrypt(new int[]{29659, 247, 251, 182, 151, 190, 189, 175, 230}));
            sb.append(minWidth);
            sb.append(decrypt_string.decrypt(new int[]{11660, 160, 172, 225, 222, 229, 235, 228, 248, 177}));
            sb.append(maxHeight);
            sb.append('}');
            return sb.toString();
        }

        public YogaLayout.p toLayoutParams() {
            // Width and height come from p and yp, truncated to int.
            YogaLayout.p layoutParams = new YogaLayout.p((int) this.p, (int) this.yp);
            // For each of the four edges, the edge-specific value is used when its flag is set and
            // e otherwise; with dq false and e = 4, nb receives 4.
            layoutParams.nb((int) (this.dq ? this.ut : this.e));
            layoutParams.ck((int) (this.wo ? this.b : this.e));
            layoutParams.z((int) (this.is ? this.q : this.e));
            layoutParams.po((int) (this.uu ? this.av : this.e));
            layoutParams.p(this.flexGrow);
            layoutParams.b(this.positionMode);
            layoutParams.yp(this.flexBasis);
            // flexShrink is passed on only when p is -1; any other width leaves it unset.
            if (this.p == -1) {
                layoutParams.e(this.flexShrink);
            }
            if (hasAspectRatio) {
                layoutParams.ut(this.aspectRatio);
            }
            layoutParams.q(this.alignmentMode);
            if (hasMinHeight) {
                layoutParams.av(this.minHeight);
            }
            if (hasHeight) {
                layoutParams.o(this.height);
            }
            if (hasMinWidth) {
                layoutParams.t(this.minWidth);
            }
            if (hasMaxHeight) {
                layoutParams.mr(maxHeight);
            }
            // The limit needs all three conditions: it was parsed, isWrapContent() is true and the
            // value is above zero, so a parsed limit of 0 is dropped.
            if (hasAspectRatioLimit && isWrapContent() && aspectRatioLimit > 0) {
                layoutParams.pm(aspectRatioLimit);
            }

            return layoutParams;
        }

        @Override
        public void p(Context c, String k, String v) {
            // An empty or null key is dropped before super.p sees it. Every other key reaches
            // super.p first and then at most one branch below.
            if (TextUtils.isEmpty(k)) {
                return;
            }
            super.p(c, k, v);
            if (k.equals(decrypt_string.decrypt(new int[]{53246, 152, 146, 155, 134, 188, 159, 141, 151, 141}))) {
                hasAspectRatio = true;
                aspectRatio = gi.a(v, -1f);
            } else if (k.equals(decrypt_string.decrypt(new int[]{19372, 206, 195, 216, 216, 195, 193}))) {
                // Size keys set their has-flag whatever v holds, and their number goes through
                // gm.a with the context before being truncated to int.
                hasHeight = true;
                height = (int) gm.a(c, (float) gi.a(v, 0));
            } else if (k.equals(decrypt_string.decrypt(new int[]{44455, 211, 200, 215}))) {
                hasMinHeight = true;
                minHeight = (int) gm.a(c, (float) gi.a(v, 0));
            } else if (k.equals(decrypt_string.decrypt(new int[]{47071, 179, 186, 185, 171}))) {
                hasMinWidth = true;
                minWidth = (int) gm.a(c, (float) gi.a(v, 0));
            } else if (k.equals(decrypt_string.decrypt(new int[]{53679, 192, 221, 203, 202, 221}))) {
                // flexGrow has no flag, so toLayoutParams always passes it on, with 1 from the
                // field initializer when no key sets it.
                flexGrow = gi.a(v, 1);
            } else if (k.equals(decrypt_string.decrypt(new int[]{47424, 50, 33, 52, 41, 47}))) {
                hasAspectRatioLimit = true;
                aspectRatioLimit = gi.a(v, 0f);
            } else if (k.equals(decrypt_string.decrypt(new int[]{37140, 102, 125, 115, 124, 96}))) {
                hasMaxHeight = true;
                maxHeight = (int) gm.a(c, (float) gi.a(v, 0));
            } else if (k.equals(decrypt_string.decrypt(new int[]{22157, 253, 226, 254, 228, 249, 228, 226, 227}))) {
                alignmentMode = po.p(v).p();
            } else if (k.equals(decrypt_string.decrypt(new int[]{11207, 161, 171, 162, 191, 148, 175, 181, 174, 169, 172}))) {
                flexShrink = gi.a(v, 1.0f);
            } else if (k.equals(decrypt_string.decrypt(new int[]{32672, 198, 204, 197, 216, 231, 210, 207, 215}))) {
                flexBasis = gi.a(v, 0f);
            } else if (k.equals(decrypt_string.decrypt(new int[]{1545, 104, 101, 96, 110, 103, 90, 108, 101, 111}))) {
                positionMode = p_2.p(v).p();
            }
        }
    }

    public ImageStyle createStyle() {
        // Returns a new style on each call; p() returns this as well.
        return new ImageStyle();
    }

    /**
     * Wraps the drawable in a new ImageView and inserts it at child index 0, so it is drawn
     * before, and behind, the existing children. Nothing is added when b_3 is not a YogaLayout.
     */
    @Override
    public void p(Drawable drawable) {
        ImageView imageView = new ImageView(this.yp_3);
        imageView.setImageDrawable(drawable);
        // mk is used only when gg is set and mk differs from FIT_XY; every other case lands on
        // FIT_XY, so both branches agree when mk is FIT_XY.
        if (gg && mk != ImageView.ScaleType.FIT_XY) {
            imageView.setScaleType(mk);
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        // Both sizes are -1, the Android MATCH_PARENT value, with alignment taken from po.e.
        YogaLayout.p layoutParams = new YogaLayout.p(-1, -1);
        layoutParams.q(po.e.p());
        if (b_3 instanceof YogaLayout) {
            ((YogaLayout) b_3).addView(imageView, 0, layoutParams);
        }
    }

    @Override
    public void u() {
        // With zd set, the bitmap comes back through a callback; without it, the loader is handed
        // the ImageView itself.
        if (zd) {
            ih.a().b().p(o, bk, new ha.a() {
                @Override
                public void p(Bitmap bitmap) {
                    // A null bitmap, or a null result from scaling, ends here and no view is
                    // added. The density is cast to int first, so a density of 2.75 is passed as
                    // 2.
                    if (bitmap != null) {
                        //得到bitmap后，缩放
                        final Bitmap scaleBitmap = gm.a(getContext(ImageComponent.this), bitmap, (int) getDensity(ImageComponent.this));
                        if (scaleBitmap != null) {
                            // The drawable is attached inside the Runnable handed to gm.a and
                            // reuses p(Drawable), so both paths share the scale-type and insertion
                            // rules.
                            gm.a(new Runnable() {
                                @Override
                                public void run() {
                                    ImageComponent.this.p(new BitmapDrawable(scaleBitmap));
                                }
                            });
                        }
                    }
                }
            });
        } else {
            ImageView imageView = new ImageView(this.yp_3);
            // The target size is the width and height b_3 has at the moment of this call.
            ih.a().b().p(o, bk, imageView, b_3.getWidth(), b_3.getHeight());
            if (gg && mk != ImageView.ScaleType.FIT_XY) {
                imageView.setScaleType(mk);
            } else {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            YogaLayout.p layoutParams = new YogaLayout.p(-1, -1);
            layoutParams.q(po.e.p());
            if (b_3 instanceof YogaLayout) {
                ((YogaLayout) b_3).addView(imageView, 0, layoutParams);
            }
        }
    }

    @Override
    public void ut() {
        // super.ut() runs first. yogaNode must already be set by createLayout, or these calls
        // throw a NullPointerException.
        super.ut();
        this.yogaNode.p(alignment);
        this.yogaNode.p(positionType);
        this.yogaNode.p(displayMode);
        this.yogaNode.p(scaleType);

        this.yogaNode.e(fallbackScaleType);
    }

    public YogaLayout createLayout() {
        YogaLayout layout = new YogaLayout(this.yp_3);
        // layout.p(this) runs before the node is read, and the node is kept so that ut() and z()
        // can update it later.
        layout.p(this);
        this.yogaNode = layout.getYogaNode();
        return layout;
    }


    @Override
    public void z() {
        float paddingLeft;
        float paddingTop;
        float paddingRight;
        float paddingBottom;
        // Each edge uses its own value when its flag is set and the shared u otherwise; with qx
        // false and u = 8, the left padding is 8.
        paddingLeft = qx ? xo : u;
        paddingTop = dj ? m : u;
        if (y) {
            paddingRight = uy;
        } else {
            paddingRight = u;
        }
        if (jz) {
            paddingBottom = ri;
        } else {
            paddingBottom = u;
        }

        // The edges are applied in left, top, right, bottom order, matching the local variables.
        yogaNode.yp(ut.p, paddingLeft);
        yogaNode.yp(ut.e, paddingTop);
        yogaNode.yp(ut.yp, paddingRight);
        yogaNode.yp(ut.ut, paddingBottom);
    }



    @Override
    public gs.a p() {
        return createStyle();
    }

    @Override
    public void p(gt docComponent) {
        super.p(docComponent);
    }

    @Override
    public void p(gt child, ViewGroup.LayoutParams layoutParams) {
        // A null child is ignored. A child whose o() returns null is still recorded in p_5 but
        // adds no view.
        if (child == null) {
            return;
        }
        p_5.add(child);
        View childView = child.o();
        // b_3 is cast without a type check, so it has to be a YogaLayout whenever a child with a
        // view arrives.
        if (childView != null) {
            ((YogaLayout) b_3).addView(childView, layoutParams);
        }
    }

    @Override
    public void p(String key, String value) {
        // super.p sees every key first. Only the five keys below are kept here, and each value
        // goes through its enum's own p; an unmatched key leaves these fields unchanged.
        super.p(key, value);
        if (key.equals(decrypt_string.decrypt(new int[]{49736, 41, 36, 33, 47, 38, 1, 60, 45, 37, 59}))) {
            this.scaleType = p_2.p(value);
        } else if (key.equals(decrypt_string.decrypt(new int[]{45312, 102, 108, 101, 120, 68, 105, 114, 101, 99, 116, 105, 111, 110}))) {
            this.alignment = b.p(value);
        } else if (key.equals(decrypt_string.decrypt(new int[]{47611, 154, 151, 146, 156, 149, 184, 148, 149, 143, 158, 149, 143}))) {
            this.fallbackScaleType = p_2.p(value);
        } else if (key.equals(decrypt_string.decrypt(new int[]{64750, 136, 130, 139, 150, 185, 156, 143, 158}))) {
            this.positionType = ck.p(value);
        } else if (key.equals(decrypt_string.decrypt(new int[]{20556, 38, 57, 63, 56, 37, 42, 53, 15, 35, 34, 56, 41, 34, 56}))) {
            this.displayMode = q.p(value);
        }
    }
}
