/*
 * Builds and fills a native ad view inside an Activity. inflateAdView picks a host container from
 * EnvironmentGuard and a layout from the preload count, priority and an orientation code, inflates
 * it, and finds its child views by ids resolved at runtime through ResourceHelper. bindData writes
 * ad content into those views: it loads pictures with Glide, switches between the main image and a
 * fallback container by status, fills texts, adds an action button and wires the close button. The
 * two calls share state only through the public view fields and the stored activity, so bindData
 * must run after an inflateAdView call that produced a view. That view must also be attached to a
 * parent before layout, because the post-layout callbacks use rootView.getParent() to find a badge
 * to move next to the image.
 */
package ad.strategy.cache;

import ads.callback.AdRequestConfig;
import ads.callback.AdSize;
import ads.callback.NativeAdData;
import ads.callback.NativeAdListener2;
import ads.manager.AdManager2;
import ad.provider.splash.AdClickHandler;
import app.device.id.ResourceHelper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.decrypt_string;
import com.soldevel.bx.AdScene;
import com.soldevel.ui.MainImageView;

/**
 * Holds the views of one inflated ad. The fields are never cleared, so if a later inflateAdView
 * call inflates nothing, they keep the views from the previous call, or null on a new instance.
 */
public class AdViewBinder {
    /**
     * Set only on inflateAdView branches whose priority matches a case. The close button's
     * listener empties and hides it, and the listener reads the field when the click happens.
     */
    public ViewGroup adContainer;

    public FrameLayout overlayContainer;
    public View rootView;
    public TextView titleText,descriptionText;
    public ImageView iconImage;
    public Button actionButton;
    public FrameLayout buttonContainer;
    public ImageView closeButton;
    /**
     * Id of the layout inflated most recently, as resolved by ResourceHelper.parseResourceId from
     * a name string.
     */
    public int layoutResId;
    private View placeholderView;
    public MainImageView mainImage;
    public ImageView firstImage;
    public ImageView secondImage;
    public ImageView logoImage;
    /**
     * Shown instead of mainImage for statuses 4 and 5, and for status -1 when the ad has no
     * children list.
     */
    public FrameLayout fallbackContainer;
    public TextView headlineText,bodyText,footerText;
    public LinearLayout linearContainer;
    public LinearLayout innerLayout;
    public Activity activity;
    /**
     * Created on some branches only, each time from the activity and the container just attached.
     * Branches that only attach a container, such as priority 8 or full-screen preload-3 ads,
     * leave it unset.
     */
    public AdClickHandler clickHandler;
    /**
     * Adds 0.5 before the int cast so that positive values round to the nearest pixel. For
     * example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Returns rootView, which stays unchanged (null on a fresh instance) when no branch inflates a
     * layout. That happens with priority 7 or 8, with preload count 1 and a height outside 1 to 7,
     * and with an orientation code outside -1 to 6. The activity is kept for the Glide loads and
     * resource lookups in bindData.
     */
    public View inflateAdView(Activity activity, AdRequestConfig adRequestConfig, int orientation) {
        this.activity = activity;
        // With preload count 1, priority 6 attaches a container and chooses a layout by height,
        // while priority 7 only attaches a container and inflates nothing.
        if (adRequestConfig.getPreloadCount() == 1) {
            switch (adRequestConfig.getPriority()) {
                case 6:
                    adContainer = EnvironmentGuard.attachBackgroundAdView(activity, adRequestConfig);
                    // Heights 1 to 3 pick the first layout and heights 4 to 7 the second. Any
                    // other height, 0 for example, inflates nothing.
                    if (adRequestConfig.getHeight() == 2||adRequestConfig.getHeight() == 1||adRequestConfig.getHeight() == 3) {
                        layoutResId = ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{28951, 69, 57, 123, 118, 110, 120, 98, 99, 57, 123, 118, 110, 120, 98, 99, 72, 121, 118, 99, 126, 97, 114, 72, 117, 118, 121, 121, 114, 101, 72, 99, 120, 103}));
                        // Inflated with a null parent, so the view has no layout params and is not
                        // added to adContainer here. The caller has to attach it.
                        rootView = LayoutInflater.from(activity).inflate(layoutResId, null);
                    } else if (adRequestConfig.getHeight() == 7 || adRequestConfig.getHeight() == 5 || adRequestConfig.getHeight() == 4 || adRequestConfig.getHeight() == 6) {
                        layoutResId = ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{43131, 41, 85, 23, 26, 2, 20, 14, 15, 85, 23, 26, 2, 20, 14, 15, 36, 21, 26, 15, 18, 13, 30, 36, 25, 26, 21, 21, 30, 9, 36, 25, 20, 15, 15, 20, 22}));
                        rootView = LayoutInflater.from(activity).inflate(layoutResId, null);
                    }
                    break;
                case 7:
                    adContainer = EnvironmentGuard.attachAdViewToDecor(activity, adRequestConfig);
                    break;
            }

        } else {
            // The four layout names are resolved once and shared by both preload branches below.
            // matchingLayoutName serves orientation -1 and the cases where the code matches the
            // device orientation.
            int preloadCount = adRequestConfig.getPreloadCount();
            String decrypt = decrypt_string.decrypt(new int[]{57969, 35, 95, 29, 16, 8, 30, 4, 5, 95, 29, 16, 8, 30, 4, 5, 46, 31, 16, 5, 24, 7, 20, 46, 24, 31, 5, 20, 3, 2, 5, 24, 5, 24, 16, 29, 46, 22, 3, 30, 4, 1, 46, 5, 30, 1, 24, 28, 22});
            String decrypt2 = decrypt_string.decrypt(new int[]{44257, 179, 207, 141, 128, 152, 142, 148, 149, 207, 141, 128, 152, 142, 148, 149, 190, 143, 128, 149, 136, 151, 132, 190, 136, 143, 149, 132, 147, 146, 149, 136, 149, 136, 128, 141, 190, 149, 142, 145, 136, 140, 134});
            String decrypt3 = decrypt_string.decrypt(new int[]{32555, 121, 5, 71, 74, 82, 68, 94, 95, 5, 71, 74, 82, 68, 94, 95, 116, 69, 74, 95, 66, 93, 78, 116, 66, 69, 95, 78, 89, 88, 95, 66, 95, 66, 74, 71, 116, 66, 72, 68, 69});
            String matchingLayoutName = decrypt_string.decrypt(new int[]{12781, 191, 195, 129, 140, 148, 130, 152, 153, 195, 129, 140, 148, 130, 152, 153, 178, 131, 140, 153, 132, 155, 136, 178, 132, 131, 153, 136, 159, 158, 153, 132, 153, 132, 140, 129, 178, 139, 129, 130, 140, 153});

            // Preload count 3 differs from the other counts only for full-screen requests:
            // priority 6 then adds the container to the decor view at wrap_content size and
            // creates no click handler, and priority 7 attaches to the decor instead of at full
            // size.
            if (preloadCount == 3) {
                switch (adRequestConfig.getPriority()) {
                    case 6:
                        if (adRequestConfig.isFullScreen()) {
                            adContainer = EnvironmentGuard.attachAdViewDelayed(activity, adRequestConfig);
                            // The decor view is cast to FrameLayout before the container is added
                            // to it with wrap_content params.
                            FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.WRAP_CONTENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT
                            );

                            decorView.addView(adContainer, params);
                        } else {
                            adContainer = EnvironmentGuard.attachAdViewDelayed(activity, adRequestConfig);
                            clickHandler = new AdClickHandler(activity, adContainer);
                        }
                        // Orientation -1 always uses the matching layout. For codes 1 to 5, the
                        // matching layout is used when 3 or 5 meets a portrait device or 2 or 4
                        // meets a landscape one. Code 1 on a landscape device uses the first name,
                        // and every other combination uses the second. For example, code 3 on a
                        // landscape device falls through to the second name, and so does code 1 in
                        // portrait.
                        switch (orientation) {
                            case -1:{
                                layoutResId = ResourceHelper.parseResourceId(activity, matchingLayoutName);
                                rootView = LayoutInflater.from(activity).inflate(layoutResId, null);
                                break;
                            }
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5: {
                                // Reads the current device configuration, so the same code can
                                // give a different layout after the screen rotates.
                                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                                        && (orientation == 3 || orientation == 5)) {
                                    layoutResId = ResourceHelper.parseResourceId(activity, matchingLayoutName);
                                    rootView = LayoutInflater.from(activity).inflate(layoutResId, null);
                                } else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                                        && (orientation == 2 || orientation == 4)) {
                                    layoutResId = ResourceHelper.parseResourceId(activity, matchingLayoutName);
                                    rootView = LayoutInflater.from(activity).inflate(layoutResId, null);
                                } else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                                        && orientation == 1) {
                                    layoutResId = ResourceHelper.parseResourceId(activity, decrypt);
                                    rootView = LayoutInflater.from(activity).inflate(layoutResId, null);
                                } else {
                                    layoutResId = ResourceHelper.parseResourceId(activity, decrypt2);
                                    rootView = LayoutInflater.from(activity).inflate(layoutResId, null);
                                }
                                break;
                            }

                            case 6: {
                                layoutResId = ResourceHelper.parseResourceId(activity, decrypt3);
                                // Resolves the same name a second time, which gives the id already
                                // stored in layoutResId.
                                rootView = LayoutInflater.from(activity).inflate(
                                        ResourceHelper.parseResourceId(activity, decrypt3), null);
                                break;
                            }
                        }
                        break;
                    // Priority 7 only attaches a container and does not inflate anything, so
                    // rootView keeps its earlier value.
                    case 7:
                        if (adRequestConfig.isFullScreen()) {
                            adContainer = EnvironmentGuard.attachAdViewToDecor(activity, adRequestConfig);
                        } else {
                            adContainer = EnvironmentGuard.attachFullSizeAdView(activity, adRequestConfig);
                            clickHandler = new AdClickHandler(activity, adContainer);
                        }
                        break;
                }
            } else {
                // For preload counts other than 1 and 3, priority 6 always creates a click handler
                // and then picks the layout with the same orientation rules as above. Priorities 7
                // and 8 only attach a full-size container.
                switch (adRequestConfig.getPriority()) {
                    case 6:
                        adContainer = EnvironmentGuard.attachAdViewDelayed(activity, adRequestConfig);
                        clickHandler = new AdClickHandler(activity, adContainer);
                        switch (orientation) {
                            case -1:{
                                layoutResId = ResourceHelper.parseResourceId(activity, matchingLayoutName);
                                rootView = LayoutInflater.from(activity).inflate(layoutResId, null);
                                break;
                            }
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5: {
                                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                                        && (orientation == 3 || orientation == 5)) {
                                    layoutResId = ResourceHelper.parseResourceId(activity, matchingLayoutName);
                                    rootView = LayoutInflater.from(activity).inflate(layoutResId, null);
                                } else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                                        && (orientation == 2 || orientation == 4)) {
                                    layoutResId = ResourceHelper.parseResourceId(activity, matchingLayoutName);
                                    rootView = LayoutInflater.from(activity).inflate(layoutResId, null);
                                } else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                                        && orientation == 1) {
                                    layoutResId = ResourceHelper.parseResourceId(activity, decrypt);
                                    rootView = LayoutInflater.from(activity).inflate(layoutResId, null);
                                } else {
                                    layoutResId = ResourceHelper.parseResourceId(activity, decrypt2);
                                    rootView = LayoutInflater.from(activity).inflate(layoutResId, null);
                                }
                                break;
                            }

                            case 6: {
                                layoutResId = ResourceHelper.parseResourceId(activity, decrypt3);
                                rootView = LayoutInflater.from(activity).inflate(layoutResId, null);
                                break;
                            }
                        }
                        break;
                    case 7:
                        adContainer = EnvironmentGuard.attachFullSizeAdView(activity, adRequestConfig);
                        clickHandler = new AdClickHandler(activity, adContainer);
                        break;
                    case 8:
                        adContainer = EnvironmentGuard.attachFullSizeAdView(activity, adRequestConfig);
                        break;
                }
            }
        }

        // findViewById returns null for ids that the chosen layout lacks. bindData guards only
        // iconImage and closeButton against null, so every other field it uses has to exist in the
        // layout.
        if (rootView != null) {

            // Each id is looked up by name at runtime through ResourceHelper.parseResourceId
            // rather than through generated R constants.
            buttonContainer = rootView.findViewById(ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{38606, 156, 224, 167, 170, 224, 173, 162, 167, 173, 165, 145, 172, 160})));
            titleText = rootView.findViewById(ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{36839, 181, 201, 142, 131, 201, 147, 145, 184, 147, 142, 147, 139, 130})));
            closeButton = rootView.findViewById(ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{9256, 122, 6, 65, 76, 6, 75, 68, 71, 91, 77, 119, 65, 94})));
            mainImage = rootView.findViewById(ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{47835, 137, 245, 178, 191, 245, 178, 173, 132, 178, 182, 186, 188, 190, 132, 180, 181, 190})));
            firstImage = rootView.findViewById(ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{57429, 7, 123, 60, 49, 123, 60, 35, 10, 60, 56, 52, 50, 48, 10, 33, 34, 58})));
            secondImage = rootView.findViewById(ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{47816, 154, 230, 161, 172, 230, 161, 190, 151, 161, 165, 169, 175, 173, 151, 188, 160, 186, 173, 173})));
            logoImage = rootView.findViewById(ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{25155, 17, 109, 42, 39, 109, 34, 39, 28, 47, 44, 36, 44, 28, 42, 53})));
            iconImage = rootView.findViewById(ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{29097, 251, 135, 192, 205, 135, 192, 202, 198, 199, 246, 192, 223})));
            fallbackContainer = rootView.findViewById(ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{14507, 249, 133, 194, 207, 133, 205, 199, 244, 221, 194, 207, 206, 196, 244, 200, 196, 197, 223, 202, 194, 197, 206, 217})));
            headlineText = rootView.findViewById(ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{58133, 71, 59, 124, 113, 59, 102, 122, 96, 103, 118, 112, 74, 97, 99})));
            descriptionText = rootView.findViewById(ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{627, 33, 93, 26, 23, 93, 23, 22, 0, 16, 44, 7, 5})));
            innerLayout = rootView.findViewById(ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{27813, 247, 139, 204, 193, 139, 194, 215, 202, 208, 213, 250, 204, 200, 194, 250, 201, 201})));
            bodyText = rootView.findViewById(ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{27510, 36, 88, 31, 18, 88, 3, 24, 31, 41, 24, 23, 2, 31, 0, 19, 41, 23, 18, 0, 23, 24, 21, 19, 41, 23, 18, 41, 21, 25, 24, 2, 23, 31, 24, 19, 4, 41, 18, 25, 27, 23, 31, 24})));
            footerText = rootView.findViewById(ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{9420, 158, 226, 165, 168, 226, 185, 162, 165, 147, 162, 173, 184, 165, 186, 169, 147, 173, 168, 186, 173, 162, 175, 169, 147, 173, 168, 147, 175, 163, 162, 184, 173, 165, 162, 169, 190, 147, 187, 173, 190, 162, 165, 162, 171})));
            overlayContainer = rootView.findViewById(ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{54787, 81, 45, 106, 103, 45, 118, 109, 106, 92, 106, 96, 108, 109, 92, 98, 113, 102, 98})));
        }
        return rootView;
    }
    /**
     * Fills the views that inflateAdView found. nativeData must be non-null, because the first
     * line already calls methods on it. The steps run in this order: icon, logo mode, main-image
     * versus fallback visibility, image loads, headline, fallback badge placement, texts, action
     * button, close handler. The logo mode chosen early decides which view the post-layout
     * callbacks move later.
     */
    public void bindData(NativeAdData nativeData, NativeAdListener2 adCallback, AdRequestConfig adRequestConfig) {

        // The icon URL comes from getParent().getType(). It is loaded only when both of those are
        // non-null and the layout has an icon view.
        if (nativeData.getParent() != null && nativeData.getParent().getType() != null) {
            if (iconImage != null) {
                Glide.with(activity).load(nativeData.getParent().getType()).into(iconImage);
            }
        }
        // getLink() selects the logo mode. A value containing a fixed substring is loaded as an
        // image with a background. A value equal to the first code gets full opacity and the
        // background. A value equal to the second code hides the logo with GONE. Any other value
        // makes it transparent but keeps its space in the layout. A null value leaves the logo as
        // the layout defined it.
        String logoString = nativeData.getLink();

        if (logoString != null) {
            int logoDrawable;
            logoDrawable = ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{61312, 210, 174, 228, 242, 225, 247, 225, 226, 236, 229, 174, 243, 232, 225, 240, 229, 223, 233, 239, 243, 223, 226, 231}));
            if (logoString.contains(decrypt_string.decrypt(new int[]{25827, 217, 204, 204}))) {
                Glide.with(activity).load(logoString).into(logoImage);
                logoImage.setBackgroundResource(logoDrawable);
            } else if (logoString.equals(decrypt_string.decrypt(new int[]{19840, 177}))) {
                logoImage.setAlpha(1.0f);
                logoImage.setBackgroundResource(logoDrawable);
            } else if (logoString.equals(decrypt_string.decrypt(new int[]{45113, 9}))) {
                logoImage.setVisibility(View.GONE);
            } else {
                logoImage.setAlpha(0.0f);
            }
        }



        DebugLog.getInstance().debug(nativeData.getStatus()+decrypt_string.decrypt(new int[]{38547, 179, 179, 115895, 127806, 116972, 115417, 125672, 114968}));
        // Statuses 1 to 3 show the main image and statuses 4 and 5 show the fallback. Status -1
        // decides by whether a children list exists. Any other status keeps the visibilities from
        // the layout.
        switch (nativeData.getStatus()) {
            case 4:
            case 5:
                mainImage.setVisibility(View.GONE);
                fallbackContainer.setVisibility(View.VISIBLE);
                break;
            case -1:
                if (nativeData.getChildren() != null) {
                    mainImage.setVisibility(View.VISIBLE);
                    fallbackContainer.setVisibility(View.GONE);
                } else {
                    mainImage.setVisibility(View.GONE);
                    fallbackContainer.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
            case 2:
            case 3:
                mainImage.setVisibility(View.VISIBLE);
                fallbackContainer.setVisibility(View.GONE);
                break;
        }


        // Item 0 of the children list is the main picture, and items 1 and 2 feed the side images.
        // A non-empty list makes mainImage visible even after status 4 or 5 chose the fallback.
        // For example, status 5 with one child ends with both views visible.
        if (nativeData != null && nativeData.getChildren() != null) {
            if (nativeData.getChildren().size() >= 1) {
                mainImage.setVisibility(View.VISIBLE);
                // Each child is cast to AdSize, and its getType() value is used as the image URL.
                final String url = ((AdSize) nativeData.getChildren().get(0)).getType();
                DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{29938, 129, 151, 134, 182, 147, 134, 147, 210, 135, 128, 158, 200})+url);
                // A CustomTarget is used instead of loading straight into the view so that badge
                // placement can be scheduled after the drawable is set. onLoadCleared does
                // nothing, so the drawable stays in place.
                Glide.with(activity).load(url).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{33034, 101, 100, 88, 111, 121, 101, 127, 120, 105, 111, 88, 111, 107, 110, 115, 42, 120, 111, 121, 101, 127, 120, 105, 111, 48})+resource);
                        mainImage.setImageDrawable(resource);
                        // The listener removes itself on its first call, so the badge is placed
                        // once per loaded image. The post then defers the work until after the
                        // current layout pass, when the on-screen positions reflect the new
                        // drawable.
                        mainImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                mainImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                mainImage.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The offset is mainImage's screen position minus the
                                        // position of the ll_multi_image layout. For example, an
                                        // image at (40, 300) inside a layout at (20, 260) gives
                                        // relativeX 20 and relativeY 40.
                                        int[] mainImageLocation = new int[2];
                                        int[] relativeLayoutLocation = new int[2];
                                        mainImage.getLocationOnScreen(mainImageLocation);
                                        RelativeLayout relativeLayout = rootView.findViewById(com.soldevel.rhsdk.R.id.ll_multi_image);
                                        relativeLayout.getLocationOnScreen(relativeLayoutLocation);
                                        int relativeX = mainImageLocation[0] - relativeLayoutLocation[0];
                                        int relativeY = mainImageLocation[1] - relativeLayoutLocation[1];

                                        // When the logo is GONE, the badge to move is the
                                        // gm_adlogo_rv holder if it has children, or otherwise a
                                        // sibling of rootView in its parent. A visible,
                                        // non-transparent logo is moved itself. A transparent logo
                                        // leads to moving the headline.
                                        if (logoImage.getVisibility() == View.GONE) {
                                            RelativeLayout gmAdLogoRv = (RelativeLayout) rootView.findViewById(com.soldevel.rhsdk.R.id.gm_adlogo_rv);

                                            if (gmAdLogoRv == null || gmAdLogoRv.getChildCount() == 0) {
                                                // This callback does not check the parent for null,
                                                // unlike the fallback callback below, so rootView
                                                // must be attached by the time layout runs.
                                                ViewGroup rootLayout = (ViewGroup) rootView.getParent();

                                                // getChildAt returns null for an index past the end.
                                                // When rootView's parent has only one child, the
                                                // search goes two levels down through child 0
                                                // instead. Any failed cast or null in that chain is
                                                // caught, and positioning stops.
                                                View targetView = rootLayout.getChildAt(1);

                                                if (targetView == null) {
                                                    try {
                                                        ViewGroup container1 = (ViewGroup) rootLayout.getChildAt(0);
                                                        ViewGroup container2 = (ViewGroup) container1.getChildAt(0);
                                                        targetView = container2.getChildAt(1);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        return;
                                                    }
                                                }
                                                ViewGroup.LayoutParams params = targetView.getLayoutParams();

                                                if (params instanceof FrameLayout.LayoutParams) {
                                                    FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
                                                    // Adds the image inset reported by mainImage and a
                                                    // 15 px gap. For example, relativeX 20 with
                                                    // getImageLeft() 8 gives a left margin of 43.
                                                    frameParams.leftMargin = relativeX + mainImage.getImageLeft() + 15;
                                                    frameParams.topMargin = relativeY + mainImage.getImageTop() + 15;

                                                } else if (params instanceof LinearLayout.LayoutParams) {
                                                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;
                                                    linearParams.leftMargin = relativeX + mainImage.getImageLeft() + 15;
                                                    linearParams.topMargin = relativeY + mainImage.getImageTop() + 15;

                                                }
                                                // Layout params that are neither Frame nor Linear
                                                // are set back unchanged, so such a view does not
                                                // move.
                                                targetView.setLayoutParams(params);

                                            } else {
                                                ViewGroup.LayoutParams params = gmAdLogoRv.getLayoutParams();

                                                if (params instanceof LinearLayout.LayoutParams) {
                                                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;
                                                    // The gm_adlogo_rv holder is offset by the container
                                                    // offset plus 15 only, without the image inset used
                                                    // for the other views.
                                                    linearParams.leftMargin = relativeX + 15;
                                                    linearParams.topMargin = relativeY + 15;
                                                } else if (params instanceof RelativeLayout.LayoutParams) {
                                                    RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) params;
                                                    relativeParams.leftMargin = relativeX + 15;
                                                    relativeParams.topMargin = relativeY + 15;
                                                } else if (params instanceof FrameLayout.LayoutParams) {
                                                    FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
                                                    frameParams.leftMargin = relativeX + 15;
                                                    frameParams.topMargin = relativeY + 15;
                                                }
                                                gmAdLogoRv.setLayoutParams(params);
                                            }
                                        } else if (logoImage.getAlpha() != 0.0f) {
                                            // The cast assumes the logo sits in a RelativeLayout.
                                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) logoImage.getLayoutParams();
                                            params.leftMargin = relativeX + mainImage.getImageLeft() + 15;
                                            params.topMargin = relativeY + mainImage.getImageTop() + 15;
                                            logoImage.setLayoutParams(params);
                                        } else {
                                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headlineText.getLayoutParams();
                                            // A zero offset in both directions leaves the headline
                                            // on the margins from its layout.
                                            if (relativeX != 0 || relativeY != 0) {
                                                params.leftMargin = relativeX + 15;
                                                params.topMargin = relativeY + 15;
                                                headlineText.setLayoutParams(params);
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
            // Three or more children fill both side images and exactly two fill only the first. A
            // single child touches neither, and items past index 2 are ignored.
            if (nativeData.getChildren().size() >= 3) {

                firstImage.setVisibility(View.VISIBLE);
                secondImage.setVisibility(View.VISIBLE);
                Glide.with(activity).load(((AdSize) nativeData.getChildren().get(1)).getType()).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        firstImage.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
                Glide.with(activity).load(((AdSize) nativeData.getChildren().get(2)).getType()).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        secondImage.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            } else if (nativeData.getChildren().size() >= 2) {
                firstImage.setVisibility(View.VISIBLE);
                Glide.with(activity).load(((AdSize) nativeData.getChildren().get(1)).getType()).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        firstImage.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
        }

        // An empty or null signature leaves the headline hidden or shown as the layout set it. A
        // non-empty one is shown.
        String headlineTextValue = nativeData.getSignature();
        if (!TextUtils.isEmpty(headlineTextValue)) {
            headlineText.setText(headlineTextValue);
            headlineText.setVisibility(View.VISIBLE);
        }
        // Checks the visibility chosen above at call time. The placement mirrors the main-image
        // callback, but it uses only the container offset plus 15, and it moves the logo only when
        // the offset is non-zero.
        if (fallbackContainer.getVisibility() == View.VISIBLE) {
            fallbackContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    fallbackContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    fallbackContainer.post(new Runnable() {
                        @Override
                        public void run() {

                            int[] fallbackLocation = new int[2];
                            int[] relativeLayoutLocation = new int[2];
                            fallbackContainer.getLocationOnScreen(fallbackLocation);
                            RelativeLayout relativeLayout = rootView.findViewById(com.soldevel.rhsdk.R.id.ll_multi_image);

                            relativeLayout.getLocationOnScreen(relativeLayoutLocation);
                            int relativeX = fallbackLocation[0] - relativeLayoutLocation[0];
                            int relativeY = fallbackLocation[1] - relativeLayoutLocation[1];

                            if (logoImage.getVisibility() == View.GONE) {
                                RelativeLayout gmAdLogoRv = (RelativeLayout) rootView.findViewById(com.soldevel.rhsdk.R.id.gm_adlogo_rv);
                                if (gmAdLogoRv == null || gmAdLogoRv.getChildCount() == 0) {
                                    ViewGroup container = (ViewGroup) rootView.getParent();

                                    // The sibling search needs a parent, so a detached rootView
                                    // skips the placement.
                                    if (container == null) {
                                        return;
                                    }
                                    View targetView = container.getChildAt(1);

                                    if (targetView == null) {
                                        try {
                                            ViewGroup container1 = (ViewGroup) container.getChildAt(0);
                                            ViewGroup container2 = (ViewGroup) container1.getChildAt(0);
                                            targetView = container2.getChildAt(1);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            return;
                                        }
                                    }
                                    ViewGroup.LayoutParams params = targetView.getLayoutParams();
                                    if (params instanceof FrameLayout.LayoutParams) {
                                        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
                                        frameParams.leftMargin = relativeX + 15;
                                        frameParams.topMargin = relativeY + 15;
                                    } else if (params instanceof LinearLayout.LayoutParams) {
                                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;
                                        linearParams.leftMargin = relativeX + 15;
                                        linearParams.topMargin = relativeY + 15;
                                    }
                                    targetView.setLayoutParams(params);
                                } else {
                                    ViewGroup.LayoutParams params = gmAdLogoRv.getLayoutParams();

                                    if (params instanceof LinearLayout.LayoutParams) {
                                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;
                                        linearParams.leftMargin = relativeX + 15;
                                        linearParams.topMargin = relativeY + 15;
                                    } else if (params instanceof RelativeLayout.LayoutParams) {
                                        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) params;
                                        relativeParams.leftMargin = relativeX + 15;
                                        relativeParams.topMargin = relativeY + 15;
                                    } else if (params instanceof FrameLayout.LayoutParams) {
                                        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
                                        frameParams.leftMargin = relativeX + 15;
                                        frameParams.topMargin = relativeY + 15;
                                    }
                                    gmAdLogoRv.setLayoutParams(params);
                                }
                            } else if (logoImage.getAlpha() != 0.0f) {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) logoImage.getLayoutParams();
                                if (relativeX != 0 || relativeY != 0) {
                                    params.leftMargin = relativeX + 15;
                                    params.topMargin = relativeY + 15;
                                    logoImage.setLayoutParams(params);
                                }
                            } else {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headlineText.getLayoutParams();
                                if (relativeX != 0 || relativeY != 0) {
                                    params.leftMargin = relativeX + 15;
                                    params.topMargin = relativeY + 15;
                                    headlineText.setLayoutParams(params);
                                }
                            }
                        }
                    });
                }
            });
        }
        // Used when the title or cover is null, so neither text view keeps stale text from the
        // layout.
        String emptyText = decrypt_string.decrypt(new int[]{41783});
        titleText.setText(nativeData.getTitle() != null ? nativeData.getTitle() : emptyText);
        descriptionText.setText(nativeData.getCover() != null ? nativeData.getCover() : emptyText);

        // The getAdId() value goes into bodyText, which is hidden when that value is empty. The
        // getLanding() value gets the same treatment for the footer below.
        String descriptionTextValue = nativeData.getAdId();
        if (!TextUtils.isEmpty(descriptionTextValue)) {
            bodyText.setText(descriptionTextValue);
            bodyText.setVisibility(View.VISIBLE);
        } else {
            bodyText.setVisibility(View.GONE);
        }
        String footerTextValue = nativeData.getLanding();
        if (!TextUtils.isEmpty(footerTextValue)) {
            footerText.setText(footerTextValue);
            footerText.setVisibility(View.VISIBLE);
        } else {
            footerText.setVisibility(View.GONE);
        }
        // A new Button is created on every call that has a label and is added to buttonContainer,
        // so binding twice adds a second button. Its text color and background are resolved by
        // name in the same way as the ids.
        if (nativeData.getLabel() != null) {
            actionButton = new Button(activity);
            FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            actionButton.setLayoutParams(buttonParams);
            actionButton.setTextColor(activity.getResources().getColor(ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{14710, 36, 88, 21, 25, 26, 25, 4, 88, 21, 25, 26, 25, 4, 41, 1, 30, 31, 2, 19}))));
            actionButton.setPadding(0, 0, 0, 0);
            actionButton.setBackground(activity.getResources().getDrawable(ResourceHelper.parseResourceId(activity, decrypt_string.decrypt(new int[]{44971, 139, 249, 133, 207, 217, 202, 220, 202, 201, 199, 206, 133, 202, 207, 244, 200, 199, 196, 216, 206, 244, 201, 204}))));

            actionButton.setText(nativeData.getLabel());
            // The scene is parsed from the request's title and compared case-insensitively with
            // the BANNER name. A match shrinks the text to 9 sp, since setTextSize(float) uses sp.
            if(AdManager2.getInstance().parseAdScene(adRequestConfig.getTitle()).equalsIgnoreCase(AdScene.BANNER.name())){
                actionButton.setTextSize(9f);
            }
            buttonContainer.addView(actionButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        // The close handler is wired only when the layout has a close view.
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing and hiding the container leaves it attached to its own parent.
                    // onClosed is called after the views are gone.
                    adContainer.removeAllViews();
                    adContainer.setVisibility(View.GONE);
                    adCallback.onClosed();
                }
            });
        }
    }
}
