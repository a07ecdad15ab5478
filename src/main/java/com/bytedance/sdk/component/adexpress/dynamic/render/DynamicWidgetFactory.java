/*
 * Maps a template node's numeric type code to the widget that draws it, passing context, root view
 * and node to each widget's constructor. createWidget returns null when an argument or the node's
 * source is null, for codes not in the switch, and for code 28 when the feature flag is off or
 * there is no render request. Several codes share a widget class. Codes 15 and 28 depend on
 * AdContextProvider's feature flag, and code 26 depends on the frame's hint. Each widget that is
 * created takes its sensor permission from the root view's render request when that request
 * exists.
 */
package com.bytedance.sdk.component.adexpress.dynamic.render;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.AdContextProvider;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseInternalScrollWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseScrollWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicButton;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicClose;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicDislike;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicDislikeFeedBack;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicImageFlipSlide;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicImageView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicLeisureWidget;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicLogoAd;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicLogoUnion;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicLottie;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicMutedView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicPrivacyView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRoot;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRootView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSkipCountDown;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSkipCountDownBtn;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSkipCountDownContainer;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSplitLineView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicStarView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTextView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTimeOuter;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTimeOuterContainerWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTimeOuterRewardFullSkip;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTimeOuterSkip;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicUnKnowView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicVerticalScrollWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicVideoView;
import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode2;
import com.bytedance.sdk.component.adexpress.render.RenderRequest;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

/**
 * Stateless; its single static factory method is the only member.
 */
public class DynamicWidgetFactory {
    /**
     * Pure construction: the widget is built for the node but is not attached to any parent here.
     */
    public static DynamicBaseWidget createWidget(Context context, DynamicRootView rootView, TemplateNode2 node) {
        DynamicBaseWidget widget = null;
        if (context == null || rootView == null || node == null || node.getSource() == null)
            return null;
        // The code comes from the node's source. Code -1 has its own fallback view, while any
        // other unlisted code falls to default and yields null.
        switch (node.getSource().getTypeCode()) {
            case 8:
                widget = new DynamicRoot(context, rootView, node);
                break;
            case 0:
                widget = new DynamicTextView(context, rootView, node);
                break;
            // Codes 6, 17 and 9 all produce the generic DynamicBaseWidgetImp.
            case 6:
            case 17:
            case 9:
                widget = new DynamicBaseWidgetImp(context, rootView, node);
                break;
            case 24:
                widget = new DynamicBaseScrollWidgetImp(context, rootView, node);
                break;
            // Codes 1 and 16 both produce DynamicImageView.
            case 1:
                widget = new DynamicImageView(context, rootView, node);
                break;
            case 2:
                widget = new DynamicButton(context, rootView, node);
                break;
            case 3:
                widget = new DynamicDislike(context, rootView, node);
                break;
            case 12:
                widget = new DynamicDislikeFeedBack(context, rootView, node);
                break;
            case 4:
                widget = new DynamicLogoAd(context, rootView, node);
                break;
            case 5:
                widget = new DynamicLogoUnion(context, rootView, node);
                break;
            case 7:
                widget = new DynamicVideoView(context, rootView, node);
                break;
            case 10:
                widget = new DynamicMutedView(context, rootView, node);
                break;
            case 11:
                widget = new DynamicStarView(context, rootView, node);
                break;
            case 13:
                widget = new DynamicTimeOuter(context, rootView, node);
                break;
            case 14:
                widget = new DynamicTimeOuterContainerWidgetImp(context, rootView, node);
                break;
            // Code 27 always yields DynamicTimeOuterSkip. Code 15 yields the same widget unless
            // the feature flag is on, in which case it uses the reward-full-skip variant.
            case 27:
                widget = new DynamicTimeOuterSkip(context, rootView, node);
                break;
            case 15:
                if(AdContextProvider.isFeatureEnabled()){
                    widget = new DynamicTimeOuterRewardFullSkip(context, rootView,node);
                }else {
                    widget = new DynamicTimeOuterSkip(context, rootView, node);
                }
                break;
            case 16:
                widget = new DynamicImageView(context, rootView, node);
                break;
            case 18:
                widget = new DynamicSplitLineView(context, rootView, node);
                break;
            case 19:
                widget = new DynamicSkipCountDownContainer(context, rootView, node);
                break;
            case 20:
                widget = new DynamicSkipCountDown(context, rootView, node);
                break;
            case 21:
                widget = new DynamicSkipCountDownBtn(context, rootView, node);
                break;
            case 22:
                widget = new DynamicClose(context, rootView, node);
                break;
            case 23:
                widget = new DynamicPrivacyView(context, rootView, node);
                break;
            case 25:
                widget = new DynamicLeisureWidget(context, rootView, node);
                break;
            // The hint is compared by calling equals on the constant, so a null hint takes the
            // else branch and gives DynamicBaseInternalScrollWidgetImp; only a matching hint gives
            // the vertical scroll widget.
            case 26:
                String type = node.getSource().getFrame().getHint();
                if (decrypt_string.decrypt(new int[]{44743, 177, 162, 181, 179, 174, 164, 166, 171}).equals(type)) {
                    widget = new DynamicVerticalScrollWidgetImp(context, rootView, node);
                } else {
                    widget = new DynamicBaseInternalScrollWidgetImp(context, rootView, node);
                }
                break;
            // Code 28 needs both the feature flag and a render request, because the Lottie widget
            // takes the request's Lottie parameters. With the flag off it yields null. With no
            // request it returns null at once, skipping the sensor step below.
            case 28:
                if (AdContextProvider.isFeatureEnabled()) {
                    RenderRequest request = rootView.getRenderRequest();
                    if (request == null) return null;
                    LogUtils.d(decrypt_string.decrypt(new int[]{3009, 133, 184, 175, 160, 172, 168, 162, 151, 168, 164, 182, 135, 160, 162, 181, 174, 179, 184}), decrypt_string.decrypt(new int[]{14851, 119, 122, 115, 102, 35, 106, 112, 35, 111, 108, 119, 119, 106, 102}));
                    widget = new DynamicLottie(context, rootView, node, request.getLottieParam());
                }
                break;
            case 29:
                widget = new DynamicImageFlipSlide(context, rootView, node);
                break;
            // Code -1 still gets a widget, unlike codes that match no case.
            case -1:
                widget = new DynamicUnKnowView(context, rootView, node);
                break;
            // Unlisted codes leave the widget null, and the caller receives null.
            default:
                break;
        }
        // The sensor setting is copied from the root view's current render request after
        // construction, so widgets built without a request keep their default.
        if (widget != null && rootView.getRenderRequest() != null) {
            widget.setCanUseSensor(rootView.getRenderRequest().canUseSensor());
        }
        return widget;
    }
}
