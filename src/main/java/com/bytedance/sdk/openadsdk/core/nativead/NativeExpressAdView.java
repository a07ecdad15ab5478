/*
 * Wraps one ad model as a native ad object that host code can bind, render, query and release. The
 * constructor builds an ExpressRenderer for view-based binding, an InteractHandler that forwards
 * clicks and video-controller lookups, and, for some slot types, a template ExpressView. The
 * bindView overloads each add a default argument and funnel into bindAllViews. bindAllViews hands
 * the views to the renderer until a template render succeeds; after that, for slot types 1, 5 and
 * 9, it puts the rendered view back into the container. showAndTrack starts the template render,
 * and its callback stores the rendered view, its size and the rendered/renderFinished flags. Later
 * binding, dislike and video-listener lookups read that shared state, while the getters fall back
 * through several ad model fields.
 */
package com.bytedance.sdk.openadsdk.core.nativead;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bykv.vk.openvk.component.video.api.player.NativeVideoController;
import com.bytedance.sdk.component.adexpress.InteractionInfo;
import com.bytedance.sdk.component.utils.Preconditions;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.api.nativead.DownloadPackageUtils;
import com.bytedance.sdk.openadsdk.api.nativead.ExpressView;
import com.bytedance.sdk.openadsdk.api.nativead.listener.AdEventListener;
import com.bytedance.sdk.openadsdk.api.nativead.listener.EventListener;
import com.bytedance.sdk.openadsdk.api.nativead.model.AdItemInfo;
import com.bytedance.sdk.openadsdk.api.nativead.model.AdMaterialInfo;
import com.bytedance.sdk.openadsdk.api.nativead.model.DislikeSetting;
import com.bytedance.sdk.openadsdk.api.nativead.model.DislikeWindow;
import com.bytedance.sdk.openadsdk.api.nativead.model.VideoListener;
import com.bytedance.sdk.openadsdk.api.ad.request.AdRequest;
import com.bytedance.sdk.openadsdk.callbacks.api.nativead.listener.InteractListener;
import com.bytedance.sdk.openadsdk.callbacks.api.nativead.listener.PlayableListener;
import com.bytedance.sdk.openadsdk.callbacks.api.nativead.listener.RenderListener;
import com.bytedance.sdk.openadsdk.core.AdCache;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.ExpressRenderer;
import com.bytedance.sdk.openadsdk.core.bannerexpress.BannerImageExpressView;
import com.bytedance.sdk.openadsdk.core.bannerexpress.BannerVideoExpressView;
import com.bytedance.sdk.openadsdk.core.config.CrashHandler;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.device.TrackingHelper;
import com.bytedance.sdk.openadsdk.core.dislike.DislikeHelper;
import com.bytedance.sdk.openadsdk.core.dislike.binder.DislikeBinder;
import com.bytedance.sdk.openadsdk.core.dislike.feedback.DislikeGroup;
import com.bytedance.sdk.openadsdk.core.dislike.feedback.DislikeSettingImpl;
import com.bytedance.sdk.openadsdk.core.dislike.ui.DislikeDialog;
import com.bytedance.sdk.openadsdk.core.mr.click.VideoPlayerController;
import com.bytedance.sdk.openadsdk.core.report.event.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.report.event.EventListenerHolder;
import com.bytedance.sdk.openadsdk.core.log.AdLogHelper;
import com.bytedance.sdk.openadsdk.core.nativeexpress.FeedExpressView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ImageExpressView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.VideoExpressView;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdDownloadConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdInfoWrapper;
import com.bytedance.sdk.openadsdk.core.settings.AdMaterial;
import com.bytedance.sdk.openadsdk.core.settings.AdResponse;
import com.bytedance.sdk.openadsdk.core.settings.ClickInfo;
import com.bytedance.sdk.openadsdk.core.settings.MediaConfig;
import com.bytedance.sdk.openadsdk.core.settings.VideoAdHelper;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractEventListener;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractHandler;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.core.video.report.AdReportUtils;
import com.bytedance.sdk.openadsdk.dislikes.api.nativead.listener.DislikeCallback;
import com.bytedance.sdk.openadsdk.express.api.nativead.callback.ExpressViewCallback;
import com.bytedance.sdk.openadsdk.helper.AdValidator;
import com.bytedance.sdk.openadsdk.mediation.MediationNativeManagerDefault;
import com.bytedance.sdk.openadsdk.mediation.api.ad.nativead.binder.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.core.nativead.manager.MediationNativeManager;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each instance serves exactly one AdInfo. Most behaviour branches on renderType and on whether
 * the template render has finished.
 */
public class NativeExpressAdView extends DownloadPackageUtils {
   private final Context context;
   private final AdInfo adModel;
   private final ExpressRenderer nativeRenderer;
   private final InteractHandler interactHandlerView;
   /**
    * Slot type. It picks the template name, the ExpressView subclass, the autoplay rule in
    * addVideoView and whether bindAllViews reinserts the rendered view.
    */
   private int renderType;
   /**
    * Read for the express width and height reported on render failure, and for the autoplay choice
    * when the slot type is 5 and preferAutoPlay is set.
    */
   private AdRequest renderConfig;
   /**
    * Set only by bindAllViews. Both the InteractHandler and the template render callback forward
    * clicks and shows here, so events that arrive before binding are dropped.
    */
   private InteractListener interactListener;
   private boolean autoPlay = true;
   /**
    * When true and the slot type is 5, renderConfig's autoplay flag is used instead of autoPlay.
    * Example: autoPlay true, preferAutoPlay true, config false gives no autoplay.
    */
   private boolean preferAutoPlay = false;
   /**
    * The view reinserted by resetContainerView. It is the rendered view on success and the
    * container on failure.
    */
   private View contentView;
   /**
    * Together with clickY, holds the width and height of the last render result so a repeated
    * renderAdView can report it again without rendering.
    */
   private float clickX;
   private float clickY;
   /**
    * Null unless the ad's render control is 2 and the slot type is 1, 5 or 9 (see
    * createTemplateRender). Every use is null-guarded.
    */
   private ExpressView expressView;
   /**
    * Zero means not yet computed; isSettingEnabled fills it lazily, so showAndTrack can pass 0 to
    * the crash handler if no bind has run yet.
    */
   private int adCategory;
   /**
    * Set by both the success and failure callbacks. renderFinished below is set only on success,
    * and binding logic keys off renderFinished.
    */
   private AtomicBoolean rendered = new AtomicBoolean(false);
   private AtomicBoolean renderFinished = new AtomicBoolean(false);
   private RenderListener renderListener;
   /**
    * Makes reportPrice fire once. reportPriceDetail keeps its own separate flag.
    */
   private boolean hasReportedPrice = false;
   private boolean hasReportedPriceDetail = false;
   /**
    * Reused across getLogoBitmap calls so the logo text is measured in the same TextView each
    * time.
    */
   private TextView measureTextView;
   /**
    * Held weakly, so every read checks get() for null before using the video view.
    */
   private WeakReference<NativeVideoTsView> videoViewRef = null;
   private ViewGroup container;
   /**
    * Built lazily by getDislikeDialog when no template render has finished, then reused on later
    * calls.
    */
   private DislikeWindow dislikeDialog;
   private VideoListener videoListener;
   private final boolean videoEnabled;
   /**
    * Passed to the renderer alongside the bind listener. It stays null unless setNativeListener is
    * called before binding.
    */
   private InteractListener nativeListener = null;

   public NativeExpressAdView(Context context, AdInfo adModel, int renderType, AdRequest renderConfig, boolean videoEnabled) {
      // The ad model must be non-null. getAdType and other guarded getters still check it, while
      // several unguarded getters rely on this check.
      Preconditions.checkNotNull(adModel, decrypt_string.decrypt(new int[]{11473, 188, 176, 165, 180, 163, 184, 176, 189, 156, 180, 165, 176, 90844, 109612, 90859, 191, 164, 189, 189}));
      this.videoEnabled = videoEnabled;
      this.adModel = adModel;
      // A null context falls back to the application context, so activity-only paths such as the
      // instanceof Activity checks then take their other branch.
      if (null == context) {
         context = AppContext.getContext();
      }

      this.context = context;
      this.renderType = renderType;
      this.renderConfig = renderConfig;
      // The renderer gets the same template name that dislike dialogs and event reports use for
      // this slot type.
      this.nativeRenderer = new ExpressRenderer(context, this, adModel, this.getTemplateName(renderType));
      this.nativeRenderer.setSlotType(renderType);
      // This must run after context, renderType, renderConfig and adModel are assigned, because
      // createTemplateRender reads all four fields.
      this.expressView = this.createTemplateRender(adModel);
      this.interactHandlerView = new InteractHandler(adModel, new InteractEventListener() {
         @Override
         public NativeVideoController getVideoController() {
            if (NativeExpressAdView.this.videoViewRef != null) {
               NativeVideoTsView videoView = NativeExpressAdView.this.videoViewRef.get();
               if (videoView != null) {
                  return videoView.getNativeVideoController();
               }
            }

            return null;
         }

         @Override
         public void onBindContainer(ViewGroup group) {
         }

         @Override
         public void onClick(View view, int type, InteractionInfo info) {
            ClickInfo clickInfo = null;
            if (info instanceof AdResponse) {
               AdResponse response = (AdResponse)info;
               clickInfo = new ClickInfo();
               clickInfo.setDownX(response.downX);
               clickInfo.setDownY(response.downY);
               clickInfo.setUpX(response.upX);
               clickInfo.setUpY(response.upY);
               clickInfo.setDownTime(response.downTime);
               clickInfo.setUpTime(response.upTime);
               clickInfo.setClickArea(response.clickArea);
            }

            NativeExpressAdView.this.nativeRenderer.handleClick(view, clickInfo);
         }

         @Override
         public void onAdClick(View view) {
            if (NativeExpressAdView.this.interactListener != null) {
               NativeExpressAdView.this.interactListener.onAdClicked(view, NativeExpressAdView.this);
            }

         }
      });
   }

   private void showDislikeDialog(Activity activity) {
      Context dialogContext = activity;
      // Uses the stored context when it is an Activity that is not finishing. Otherwise it uses
      // the given activity, for example when the ad was created with the application context.
      if (this.context instanceof Activity) {
         dialogContext = activity;
         if (!((Activity)this.context).isFinishing()) {
            dialogContext = this.context;
         }
      }

      // Stored in dislikeDialog, so bindAllViews can later hand it the container and
      // getDislikeDialog can return the same instance.
      this.dislikeDialog = new DislikeDialog(dialogContext, this.adModel.getDislikeGroup(), this.getTemplateName(this.renderType), false);
      DislikeHelper.initDislike(dialogContext, (DislikeDialog)this.dislikeDialog, this.adModel);
   }

   @Override
   public List<AdItemInfo> getFilterWords() {
      List<AdItemInfo> images = new ArrayList<>();
      if (this.adModel.getImageList() != null && !this.adModel.getImageList().isEmpty()) {
         for (AdMaterial material : this.adModel.getImageList()) {
            AdItemInfo image = AdMaterial.toImage(material);
            if (image != null) {
               images.add(image);
            }
         }
      }

      return images;
   }

   @Override
   public int getAdType() {
      // Returns -1 when there is no model. That cannot happen after the constructor's non-null
      // check, unless unshown code changes the final field.
      return this.adModel == null ? -1 : this.adModel.getAdType();
   }

   public ExpressRenderer getRenderer() {
      return this.nativeRenderer;
   }

   public Context getContext() {
      return this.context;
   }

   public AdInfo getAdModel() {
      return this.adModel;
   }

   @Override
   public void onResume(Activity activity) {
      // A null activity is ignored, so the renderer keeps whatever activity it had before.
      if (activity != null) {
         this.nativeRenderer.setActivity(activity);
      }

   }

   @Override
   public int getAdImageMode() {
      return this.adModel.getMaterialMeta() != null ? this.adModel.getMaterialMeta().getImageMode() : 0;
   }

   @Override
   public void onPause(Activity activity) {
      // Only the template view receives pauses; renderer-bound ads get nothing here.
      if (this.expressView != null) {
         this.expressView.onPause(activity);
      }

   }

   @Override
   public MediationNativeManager createMediationManager() {
      return new MediationNativeManagerDefault();
   }

   @Override
   public String getTitle() {
      return this.adModel.getTitle();
   }

   @Override
   public DislikeSetting getDislikeSetting() {
      if (this.adModel != null && this.adModel.getDislikeGroup() != null) {
         // This sets the title on the ad's shared dislike group itself before wrapping it, so any
         // other holder of that group also sees the template name. It returns null when there is
         // no group.
         this.adModel.getDislikeGroup().setTitle(this.getTemplateName(this.renderType));
         return new DislikeSettingImpl(this.adModel.getDislikeGroup());
      } else {
         return null;
      }
   }

   @Override
   public void setBidPrice(Double price) {
      if (this.nativeRenderer != null) {
         this.nativeRenderer.setBidPrice(price);
      }

   }

   @Override
   public String getSource() {
      return this.adModel.getSource();
   }

   @Override
   public void bindDislikeDialog(final Dialog dialog, final int[] ids) {
      if (this.expressView != null) {
         this.expressView.setDislikeDialog(dialog, ids);
      }

      try {
         dialog.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
               DislikeGroup dislikeGroup;
               // The dislike group is read at attach time, not at bind time, so a group missing
               // then skips the binding silently.
               if (NativeExpressAdView.this.adModel != null) {
                  dislikeGroup = NativeExpressAdView.this.adModel.getDislikeGroup();
               } else {
                  dislikeGroup = null;
               }

               if (dislikeGroup != null) {
                  DislikeBinder.bind(dislikeGroup, dialog, ids);
               }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
         });
      } catch (Throwable ignored) {
         // the dialog may have no window yet
      }

   }

   private void reportVisibility(boolean hasCreativeViews) {
      // Tells the log helper whether the caller supplied any creative views, together with the
      // slot type and model.
      AdLogHelper.getInstance().reportBindViews(this.renderType, this.adModel, hasCreativeViews);
   }

   @Override
   public void bindView(ViewGroup group, View view, InteractListener listener) {
      boolean valid;
      // A null group is allowed only once a template render has succeeded, because the rendered
      // view is then placed by resetContainerView instead.
      if (null != group || this.renderFinished.get()) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkState(valid, decrypt_string.decrypt(new int[]{11005, 158, 146, 147, 137, 156, 148, 147, 152, 143, 91376, 109056, 91335, 147, 136, 145, 145}));
      if (null != view || this.renderFinished.get()) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkState(valid, decrypt_string.decrypt(new int[]{51202, 97, 110, 107, 97, 105, 84, 107, 103, 117, 99855, 84223, 99896, 108, 119, 110, 110}));
      // The container is stored at every level of the overload chain, so it is set even if a later
      // check stops the call.
      this.container = group;
      List<View> clickViews = new ArrayList<>(1);
      clickViews.add(view);
      this.bindViewList(group, clickViews, null, listener);
   }

   /**
    * Does nothing for a null group, when video is disabled or for non-video ads. It reuses a
    * tagged child video view if one exists; otherwise it adds a new one.
    */
   public void addVideoView(ViewGroup group) {
      if (group != null) {
         if (this.videoEnabled) {
            if (AdValidator.isVideoAd(this.adModel)) {
               NativeVideoTsView videoView = this.findVideoView(group);
               if (videoView != null) {
                  // Slot type 5 is the only case where preferAutoPlay can switch to renderConfig's
                  // flag. Every other slot type uses autoPlay directly.
                  if (5 == this.renderType) {
                     boolean isAutoPlay;
                     if (this.preferAutoPlay) {
                        isAutoPlay = this.renderConfig.isAutoPlay();
                     } else {
                        isAutoPlay = this.autoPlay;
                     }

                     videoView.setIsAutoPlay(isAutoPlay);
                  } else {
                     videoView.setIsAutoPlay(this.autoPlay);
                  }

               } else {
                  // A new video view is created only when findVideoView found none, so repeated
                  // binds to the same group do not stack players.
                  NativeVideoTsView newVideoView = new NativeVideoTsView(this.context, this.adModel, false, false, AdUtils.getTypeName(this.renderType), false, false);
                  if (5 == this.renderType) {
                     boolean isAutoPlay;
                     if (this.preferAutoPlay) {
                        isAutoPlay = this.renderConfig.isAutoPlay();
                     } else {
                        isAutoPlay = this.autoPlay;
                     }

                     newVideoView.setIsAutoPlay(isAutoPlay);
                  } else {
                     newVideoView.setIsAutoPlay(this.autoPlay);
                  }

                  // This tag is what findVideoView matches on, so it must stay identical to the
                  // string compared there.
                  newVideoView.setTag(decrypt_string.decrypt(new int[]{61855, 254, 251, 240, 192, 235, 254, 248}));
                  // Added at zero size, so the view joins the hierarchy without taking up layout
                  // space.
                  newVideoView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                  group.addView(newVideoView);
               }
            }
         }
      }
   }

   private NativeVideoTsView findVideoView(ViewGroup group) {
      // Scans only direct children and returns the first one that both carries the tag and is a
      // NativeVideoTsView. It returns null when there is no match.
      for(int index = 0; index < group.getChildCount(); ++index) {
         View child = group.getChildAt(index);
         Object tag = child.getTag();
         if (decrypt_string.decrypt(new int[]{46486, 247, 242, 249, 201, 226, 247, 241}).equals(tag) && child instanceof NativeVideoTsView) {
            return (NativeVideoTsView)child;
         }
      }

      return null;
   }

   @Override
   public void bindViewList(ViewGroup group, List<View> clickViews, List<View> creativeViews, InteractListener listener) {
      boolean valid;
      if (null != group || this.renderFinished.get()) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkState(valid, decrypt_string.decrypt(new int[]{65127, 4, 8, 9, 19, 6, 14, 9, 2, 21, 110698, 97946, 110685, 9, 18, 11, 11}));
      if (null != clickViews || this.renderFinished.get()) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkState(valid, decrypt_string.decrypt(new int[]{48827, 216, 215, 210, 216, 208, 237, 210, 222, 204, 127158, 81478, 127105, 213, 206, 215, 215}));
      if (null != clickViews && clickViews.size() > 0) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkState(valid, decrypt_string.decrypt(new int[]{13843, 112, 127, 122, 112, 120, 69, 122, 118, 100, 96, 86883, 108508, 92630, 110184, 94004, 96413, 85338, 96413, 34}));
      this.container = group;
      // No separate view is supplied here, so null is passed for it.
      this.bindViewWithList(group, clickViews, creativeViews, null, listener);
   }

   @Override
   public void bindViewWithList(ViewGroup group, List<View> clickViews, List<View> creativeViews, View view, InteractListener listener) {
      boolean valid;
      if (null != group || this.renderFinished.get()) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkState(valid, decrypt_string.decrypt(new int[]{17045, 246, 250, 251, 225, 244, 252, 251, 240, 231, 68760, 115304, 68783, 251, 224, 249, 249}));
      if (null != clickViews || this.renderFinished.get()) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkState(valid, decrypt_string.decrypt(new int[]{34442, 233, 230, 227, 233, 225, 220, 227, 239, 253, 116871, 67191, 116912, 228, 255, 230, 230}));
      if (null != clickViews && clickViews.size() > 0) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkState(valid, decrypt_string.decrypt(new int[]{22814, 125, 114, 119, 125, 117, 72, 119, 123, 105, 109, 81006, 116945, 67291, 115045, 65593, 71568, 74327, 71568, 47}));
      this.container = group;
      // Extra views are not supplied at this level and go down as null.
      this.bindViewWithLists(group, null, clickViews, creativeViews, view, listener);
   }

   @Override
   public void bindViewWithLists(ViewGroup group, List<View> extraViews, List<View> clickViews, List<View> creativeViews, View view, InteractListener listener) {
      boolean valid;
      if (null != group || this.renderFinished.get()) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkState(valid, decrypt_string.decrypt(new int[]{8702, 157, 145, 144, 138, 159, 151, 144, 155, 140, 94195, 106755, 94148, 144, 139, 146, 146}));
      if (null != clickViews || this.renderFinished.get()) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkState(valid, decrypt_string.decrypt(new int[]{22267, 152, 151, 146, 152, 144, 173, 146, 158, 140, 71926, 120326, 71873, 149, 142, 151, 151}));
      if (null != clickViews && clickViews.size() > 0) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkState(valid, decrypt_string.decrypt(new int[]{9828, 7, 8, 13, 7, 15, 50, 13, 1, 19, 23, 82708, 112555, 96673, 114207, 98115, 92394, 89389, 92394, 85}));
      this.container = group;
      this.bindAllViews(group, extraViews, clickViews, creativeViews, null, view, listener);
   }

   /**
    * Builds a new list with the items of first and then second, keeping order and duplicates and
    * leaving both inputs unchanged. Null or empty inputs add nothing, so [a,b] and [b,c] give
    * [a,b,b,c], and null and null give an empty list.
    */
   private List<View> mergeViewLists(List<View> first, List<View> second) {
      LinkedList<View> merged = new LinkedList<>();
      int index;
      int size;
      if (first != null && !first.isEmpty()) {
         size = first.size();

         for(index = 0; index < size; ++index) {
            merged.add(first.get(index));
         }
      }

      if (second != null && !second.isEmpty()) {
         size = second.size();

         for(index = 0; index < size; ++index) {
            merged.add(second.get(index));
         }
      }

      return merged;
   }

   @Override
   public void bindAllViews(ViewGroup group, List<View> extraViews, List<View> clickViews, List<View> creativeViews, List<View> directViews, View view, InteractListener listener) {
      boolean valid;
      if (null != group || this.renderFinished.get()) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkState(valid, decrypt_string.decrypt(new int[]{45340, 127, 115, 114, 104, 125, 117, 114, 121, 110, 130833, 78305, 130854, 114, 105, 112, 112}));
      if (null != clickViews || this.renderFinished.get()) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkState(valid, decrypt_string.decrypt(new int[]{11411, 240, 255, 250, 240, 248, 197, 250, 246, 228, 90782, 109678, 90793, 253, 230, 255, 255}));
      if (null != clickViews && clickViews.size() > 0) {
         valid = true;
      } else {
         valid = false;
      }

      Preconditions.checkState(valid, decrypt_string.decrypt(new int[]{9366, 245, 250, 255, 245, 253, 192, 255, 243, 225, 229, 82406, 111961, 97107, 113901, 97713, 92696, 90079, 92696, 167}));
      this.container = group;
      // Callbacks that fire before this assignment find no listener and are dropped.
      this.interactListener = listener;
      // The visibility report is true only when at least one creative view was passed; click views
      // do not count here.
      if (creativeViews != null && creativeViews.size() > 0) {
         valid = true;
      } else {
         valid = false;
      }

      this.reportVisibility(valid);
      List<View> boundCreativeViews = creativeViews;
      // When the merge-mode setting is on, click views are also treated as creative views. Click
      // views come first in the merged list.
      if (this.isSettingEnabled()) {
         boundCreativeViews = this.mergeViewLists(clickViews, creativeViews);
      }

      // After a successful template render, slot types 1, 5 and 9 get the rendered view swapped
      // into the container. Other slot types leave the container as it is.
      if (this.renderFinished.get()) {
         valid = this.renderType == 5 || this.renderType == 1 || this.renderType == 9;
         if (valid) {
            this.resetContainerView();
         }
      }

      // The renderer binding and the video view are applied only before a template render has
      // succeeded; afterwards the rendered template handles interaction.
      if (!this.renderFinished.get()) {
         this.nativeRenderer.bindViews(group, extraViews, clickViews, boundCreativeViews, directViews, view, listener, this.nativeListener);
         this.addVideoView(group);
      }

      // Only a locally built DislikeDialog gets the container; a window from the template view is
      // left as it is.
      if (this.dislikeDialog instanceof DislikeDialog) {
         ((DislikeDialog)this.dislikeDialog).setContainer(this.container);
      }

      // Runs on both paths, so the event sender is shared and the container bound even after a
      // successful render.
      this.bindVideoView();
   }

   public void setVideoViewRef(WeakReference<NativeVideoTsView> videoViewRef) {
      this.videoViewRef = videoViewRef;
   }

   /**
    * Shares the InteractHandler's event sender with the video view, if it is still alive, and with
    * the renderer. It then binds the handler to the last stored container, which is null before
    * any bind call.
    */
   public void bindVideoView() {
      NativeVideoTsView videoView;
      if (this.videoViewRef != null && this.videoViewRef.get() != null) {
         videoView = this.videoViewRef.get();
         videoView.setEasyPlayableEventSender(this.interactHandlerView.getEventSender());
      } else {
         videoView = null;
      }

      if (this.nativeRenderer != null) {
         this.nativeRenderer.setEventSender(this.interactHandlerView.getEventSender());
      }

      this.interactHandlerView.bindContainer(this.container, videoView);
   }

   @Override
   public void setEventListener(EventListener listener) {
      // The renderer receives the listener wrapped together with the ad model, while the template
      // view receives the raw listener.
      Preconditions.checkNotNull(listener, decrypt_string.decrypt(new int[]{47239, 227, 232, 240, 233, 235, 232, 230, 227, 203, 238, 244, 243, 226, 233, 226, 245, 128650, 79994, 128701, 233, 242, 235, 235}));
      EventListenerHolder holder = EventListenerHolder.factory.create(listener, this.adModel);
      this.nativeRenderer.setEventListener(holder);
      if (this.expressView != null) {
         this.expressView.setEventListener(listener);
      }

   }

   @Override
   public DislikeWindow getDislikeDialog(Activity activity) {
      if (this.expressView != null && this.renderFinished.get()) {
         return this.expressView.getDislikeDialog(activity);
      } else {
         if (this.dislikeDialog == null) {
            this.showDislikeDialog(activity);
         }

         return this.dislikeDialog;
      }
   }

   @Override
   public DislikeWindow createDislikeWindow(final Dialog dialog, final int[] ids) {
      if (dialog == null) {
         throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{57570, 134, 139, 131, 142, 141, 133, 194, 139, 145, 194, 140, 151, 142, 142, 206, 194, 146, 142, 135, 131, 145, 135, 194, 129, 138, 135, 129, 137}));
      } else {
         DislikeBinder.bind(this.adModel.getDislikeGroup(), dialog, ids);
         return new DislikeWindow() {
            @Override
            public void setDislikeCallback(DislikeCallback callback) {
            }

            @Override
            public void reset() {
            }

            @Override
            public void setSource(String source) {
            }

            @Override
            public void show() {
               boolean canShow;
               if (dialog.getContext() instanceof Activity && !((Activity)dialog.getContext()).isFinishing()) {
                  canShow = true;
               } else {
                  canShow = false;
               }

               if (canShow) {
                  dialog.show();
               }

            }

            @Override
            public boolean isShowing() {
               return false;
            }
         };
      }
   }

   @Override
   public void setRenderListener(RenderListener renderListener) {
      // The render callback reads this field when a result arrives, so a listener set after
      // showAndTrack but before completion still receives it.
      this.renderListener = renderListener;
   }

   @Override
   public void setPlayableListener(PlayableListener listener) {
      this.interactHandlerView.setPlayableListener(listener);
   }

   @Override
   public AdItemInfo getImageInfo() {
      if (this.adModel == null) {
         return AdMaterial.createImage(0, 0, decrypt_string.decrypt(new int[]{46484}), 0.0D);
      } else if (AdReportUtils.isReportable(this.adModel)) {
         if (TextUtils.isEmpty(AdDownloadConfig.getImageUrl(this.adModel))) {
            return AdMaterial.createImage(0, 0, decrypt_string.decrypt(new int[]{46484}), 0.0D);
         } else {
            int width = AdDownloadConfig.getWidth(this.adModel);
            int height = AdDownloadConfig.getHeight(this.adModel);
            String url = AdDownloadConfig.getImageUrl(this.adModel);
            return AdMaterial.createImage(width, height, url, 0.0D);
         }
      } else if (VideoAdHelper.getOrCreateVideoInfo(this.adModel) != null) {
         String coverUrl = VideoAdHelper.getVideoCoverUrl(this.adModel);
         return AdMaterial.createImage(VideoAdHelper.getVideoWidth(this.adModel), VideoAdHelper.getVideoHeight(this.adModel), coverUrl, 0.0D);
      } else {
         return AdMaterial.createImage(0, 0, decrypt_string.decrypt(new int[]{46484}), 0.0D);
      }
   }

   @Override
   public AdItemInfo getIconImage() {
      // For reportable ads it uses the download-config icon, or a zero-size placeholder when that
      // icon URL is empty. Otherwise it converts the model's icon material, with the same
      // placeholder when the model has no icon.
      return AdReportUtils.isReportable(this.adModel) ? (TextUtils.isEmpty(AdDownloadConfig.getIconUrl(this.adModel)) ? AdMaterial.createImage(0, 0, decrypt_string.decrypt(new int[]{34935}), 0.0D) : AdMaterial.createImage(AdDownloadConfig.getIconWidth(this.adModel), AdDownloadConfig.getIconHeight(this.adModel), AdDownloadConfig.getIconUrl(this.adModel), 0.0D)) : (this.adModel.getIcon() == null ? AdMaterial.createImage(0, 0, decrypt_string.decrypt(new int[]{34935}), 0.0D) : AdMaterial.toImage(this.adModel.getIcon()));
   }

   @Override
   public int getImageHeight() {
      return this.adModel.getMaterialMeta() != null ? this.adModel.getMaterialMeta().getImageHeight() : 0;
   }

   @Override
   public Bitmap getLogoBitmap() {
      if (this.adModel == null) {
         return BitmapFactory.decodeResource(this.context.getResources(), ResourceUtils.getDrawableId(AppContext.getContext(), decrypt_string.decrypt(new int[]{27679, 107, 107, 64, 126, 123, 64, 115, 112, 120, 112, 64, 113, 122, 104})));
      } else {
         String logoText = this.adModel.getLogoText();
         if (TextUtils.isEmpty(logoText)) {
            return BitmapFactory.decodeResource(this.context.getResources(), ResourceUtils.getDrawableId(AppContext.getContext(), decrypt_string.decrypt(new int[]{27679, 107, 107, 64, 126, 123, 64, 115, 112, 120, 112, 64, 113, 122, 104})));
         } else {
            if (this.measureTextView == null) {
               this.measureTextView = new TextView(AppContext.getContext());
               ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-2, -2);
               this.measureTextView.setLayoutParams(params);
            }

            ScreenUtils.bindLogoText(this.measureTextView, logoText, AppContext.getContext());
            return ScreenUtils.toBitmap(this.measureTextView);
         }
      }
   }

   @Override
   public String getDescription() {
      if (this.adModel == null) {
         return decrypt_string.decrypt(new int[]{48844});
      } else if (AdReportUtils.isReportable(this.adModel) && !TextUtils.isEmpty(AdDownloadConfig.getDesc(this.adModel))) {
         return AdDownloadConfig.getDesc(this.adModel);
      } else if (AppContext.getSettings().useAlternateOrder()) {
         if (!TextUtils.isEmpty(this.adModel.getDescription())) {
            return this.adModel.getDescription();
         } else if (this.adModel.getMaterialMeta() != null && !TextUtils.isEmpty(this.adModel.getMaterialMeta().getDescription())) {
            return this.adModel.getMaterialMeta().getDescription();
         } else {
            return !TextUtils.isEmpty(this.getTitle()) ? this.getTitle() : decrypt_string.decrypt(new int[]{48844});
         }
      } else if (this.adModel.getMaterialMeta() != null && !TextUtils.isEmpty(this.adModel.getMaterialMeta().getDescription())) {
         return this.adModel.getMaterialMeta().getDescription();
      } else if (!TextUtils.isEmpty(this.getTitle())) {
         return this.getTitle();
      } else {
         return !TextUtils.isEmpty(this.adModel.getDescription()) ? this.adModel.getDescription() : decrypt_string.decrypt(new int[]{48844});
      }
   }

   @Override
   public int getMaterialType() {
      return this.adModel.getMaterialMeta() != null ? this.adModel.getMaterialMeta().getMaterialType() : 0;
   }

   @Override
   public String getActionText() {
      if (this.adModel == null) {
         return decrypt_string.decrypt(new int[]{59244});
      } else if (AdReportUtils.isReportable(this.adModel) && !TextUtils.isEmpty(AdDownloadConfig.getButtonText(this.adModel))) {
         return AdDownloadConfig.getButtonText(this.adModel);
      } else if (AppContext.getSettings().useAlternateOrder()) {
         if (!TextUtils.isEmpty(this.adModel.getButtonText())) {
            return this.adModel.getButtonText();
         } else {
            return !TextUtils.isEmpty(this.adModel.getDescription()) ? this.adModel.getDescription() : decrypt_string.decrypt(new int[]{59244});
         }
      } else if (!TextUtils.isEmpty(this.adModel.getDescription())) {
         return this.adModel.getDescription();
      } else {
         return !TextUtils.isEmpty(this.adModel.getButtonText()) ? this.adModel.getButtonText() : decrypt_string.decrypt(new int[]{59244});
      }
   }

   @Override
   public void reportEvent(String event) {
      // Passes the caller's event name straight to the dislike report for this ad.
      AdEventReporter.reportDislike(this.adModel, event);
   }

   /**
    * Slot types 1, 2, 6 and 9 each get their own name. Type 5 and every unlisted type keep the
    * initial default name.
    */
   private String getTemplateName(int slotType) {
      String name = decrypt_string.decrypt(new int[]{8439, 146, 154, 149, 146, 147, 146, 147, 168, 150, 147});
      switch(slotType) {
      case 1:
         name = decrypt_string.decrypt(new int[]{8046, 12, 15, 0, 0, 11, 28, 49, 15, 10});
         return name;
      case 2:
         name = decrypt_string.decrypt(new int[]{27925, 124, 123, 97, 112, 103, 116, 118, 97, 124, 122, 123});
         return name;
      case 5:
         return name;
      case 6:
         name = decrypt_string.decrypt(new int[]{32492, 159, 152, 158, 137, 141, 129});
         return name;
      case 9:
         name = decrypt_string.decrypt(new int[]{27140, 96, 118, 101, 115, 91, 101, 96});
         return name;
      default:
         return name;
      }
   }

   @Override
   public void showAndTrack() {
      this.renderAdView();
      CrashHandler.getInstance().setAdInfo(this.adModel).setSceneType(this.renderType).setAdType(this.adCategory);
   }

   @Override
   public Map<String, Object> getExtraMap() {
      return this.adModel != null ? this.adModel.getExtraMap() : null;
   }

   @Override
   public View getAdView() {
      return null;
   }

   public boolean isAutoPlay() {
      return this.autoPlay;
   }

   public void setAutoPlay(boolean autoPlay) {
      this.autoPlay = autoPlay;
   }

   public boolean isPreferAutoPlay() {
      return this.preferAutoPlay;
   }

   public void setPreferAutoPlay(boolean preferAutoPlay) {
      this.preferAutoPlay = preferAutoPlay;
   }

   @Override
   public int getPlayerMode() {
      return this.adModel == null ? -1 : this.adModel.getPlayerMode();
   }

   @Override
   public void bindActivityViews(Activity activity, ViewGroup group, List<View> clickViews, List<View> creativeViews, List<View> imageViews, InteractListener listener, MediationViewBinder viewBinder) {
   }

   @Override
   public void attachInteraction(Activity activity, DislikeCallback callback) {
      // All three of callback, activity and template view must be present; otherwise the call does
      // nothing.
      if (callback != null && activity != null && this.expressView != null) {
         this.expressView.setDislikeCallback(activity, callback);
      }

   }

   @Override
   public void release() {
      if (this.expressView != null) {
         this.expressView.destroy();
      }

      if (this.adModel != null) {
         AdCache.remove(this.adModel.getCacheKey());
      }

      if (this.nativeRenderer != null) {
         this.nativeRenderer.release();
      }

      this.interactHandlerView.release();
   }

   /**
    * Template views exist only when render control is 2. Slot type 1 picks the banner video or
    * image view and type 5 the video or image view, depending on whether video info exists, while
    * type 9 always gets the feed view. Every other type gets null.
    */
   private ExpressView createTemplateRender(AdInfo info) {
      if (this.adModel != null && this.adModel.getRenderControl() == 2) {
         boolean hasVideo;
         if (VideoAdHelper.getOrCreateVideoInfo(info) != null) {
            hasVideo = true;
         } else {
            hasVideo = false;
         }

         switch(this.renderType) {
         case 1:
            if (hasVideo) {
               return new BannerVideoExpressView(this.context, info, this.renderConfig);
            }

            return new BannerImageExpressView(this.context, info, this.renderConfig);
         case 2:
         case 3:
         case 4:
         case 6:
         case 7:
         case 8:
         default:
            break;
         case 5:
            if (hasVideo) {
               return new VideoExpressView(this.context, info, this.renderConfig);
            } else {
               return new ImageExpressView(this.context, info, this.renderConfig);
            }
         case 9:
            return new FeedExpressView(this.context, info, this.renderConfig);
         }

         return null;
      } else {
         return null;
      }
   }

   /**
    * Wraps the model only when its ad type is 4, building a new wrapper on each call, and returns
    * null otherwise.
    */
   public AdInfoWrapper getAdWrapper() {
      return this.adModel != null && this.adModel.getAdType() == 4 ? new AdInfoWrapper(this.adModel) : null;
   }

   @Override
   public void reportPrice(Double price) {
      // Only the first call is tracked; later calls are ignored even when they carry a different
      // price.
      if (!this.hasReportedPrice) {
         TrackingHelper.track(this.adModel, price);
         this.hasReportedPrice = true;
      }

   }

   @Override
   public void reportPriceDetail(Double price, String first, String second) {
      // Guarded by its own flag, so it fires once regardless of whether reportPrice has run.
      if (!this.hasReportedPriceDetail) {
         TrackingHelper.trackWithParams(this.adModel, price, first, second);
         this.hasReportedPriceDetail = true;
      }

   }

   @Override
   public void setAdEventListener(AdEventListener listener) {
      // The listener is stored in the shared ad cache under the ad's cache key, and release
      // removes that entry.
      if (this.adModel != null) {
         AdCache.putEventListener(this.adModel.getCacheKey(), listener);
      }

   }

   public void setNativeListener(InteractListener nativeListener) {
      this.nativeListener = nativeListener;
   }

   @Override
   public AdMaterialInfo getNativeAd() {
      return this.getAdWrapper();
   }

   /**
    * Ad type 5 never merges. Otherwise the category is computed once and the merge mode for it
    * must equal 1. A computed category of 0 matches the unset sentinel, so it is recomputed on
    * every call.
    */
   private boolean isSettingEnabled() {
      if (this.adModel == null) {
         return false;
      } else if (this.adModel.getAdType() == 5) {
         return false;
      } else {
         if (this.adCategory == 0) {
            this.adCategory = AdUtils.getAdCategory(this.adModel);
         }

         return AppContext.getSettings().getMergeMode(this.adCategory) == 1;
      }
   }

   /**
    * Needs a container, a template view and a content view. The content view's current parent is
    * emptied before addView because an Android view can have only one parent.
    */
   private void resetContainerView() {
      if (this.container != null && this.expressView != null && this.contentView != null) {
         this.container.removeAllViews();
         // After the container is cleared, this branch only fires when the content view sits in
         // some other parent.
         if (this.contentView.getParent() != null) {
            ((ViewGroup)this.contentView.getParent()).removeAllViews();
         }

         this.container.addView(this.contentView);
      }
   }

   private void renderAdView() {
      // Without a template view, failure is reported at once with the configured express size, and
      // the render flags stay false.
      if (this.expressView == null) {
         if (this.renderListener != null) {
            this.renderListener.onRenderResult(this.container, this.renderConfig.getExpressWidth(), this.renderConfig.getExpressHeight(), false);
         }

      } else {
         // an earlier result is reported again instead of rendering twice
         if (this.rendered.get() && this.renderListener != null) {
            this.renderListener.onRenderResult(this.contentView, this.clickX, this.clickY, this.renderFinished.get());
            return;
         }

         this.expressView.setRenderCallback(new ExpressViewCallback(null) {
            @Override
            public void onRenderFail(View view, String message, int code) {
               // Failure marks the ad as rendered but not finished, so later binds still go
               // through the renderer and a repeated showAndTrack replays this failure with the
               // container and the config size.
               NativeExpressAdView.this.rendered.set(true);
               NativeExpressAdView.this.contentView = NativeExpressAdView.this.container;
               NativeExpressAdView.this.clickX = NativeExpressAdView.this.renderConfig.getExpressWidth();
               NativeExpressAdView.this.clickY = NativeExpressAdView.this.renderConfig.getExpressHeight();
               if (NativeExpressAdView.this.renderListener != null) {
                  NativeExpressAdView.this.renderListener.onRenderResult(NativeExpressAdView.this.container, NativeExpressAdView.this.renderConfig.getExpressWidth(), NativeExpressAdView.this.renderConfig.getExpressHeight(), false);
               }

            }

            @Override
            public void onClicked(View view, int type) {
               if (NativeExpressAdView.this.interactListener != null) {
                  NativeExpressAdView.this.interactListener.onAdClicked(view, NativeExpressAdView.this);
               }

            }

            @Override
            public void onShown(View view, int type) {
               // The bind listener is notified first, then the handler's event sender, if one
               // exists.
               if (NativeExpressAdView.this.interactListener != null) {
                  NativeExpressAdView.this.interactListener.onAdShow(NativeExpressAdView.this);
               }

               if (NativeExpressAdView.this.interactHandlerView != null && NativeExpressAdView.this.interactHandlerView.getEventSender() != null) {
                  NativeExpressAdView.this.interactHandlerView.getEventSender().onAdShow();
               }

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
               // Both flags and the cached view and size are set before the listener runs, so a
               // bind made from inside onRenderResult already takes the post-render path.
               NativeExpressAdView.this.rendered.set(true);
               NativeExpressAdView.this.renderFinished.set(true);
               NativeExpressAdView.this.contentView = view;
               NativeExpressAdView.this.clickX = width;
               NativeExpressAdView.this.clickY = height;
               if (NativeExpressAdView.this.renderListener != null) {
                  NativeExpressAdView.this.renderListener.onRenderResult(view, width, height, true);
               }

            }
         });
         // The callback is installed before render starts, so a synchronous result is still
         // captured.
         this.expressView.render();
      }
   }

   @Override
   public VideoListener getVideoListener() {
      if (this.expressView != null && this.rendered.get()) {
         return null;
      } else {
         if (this.videoListener == null && this.nativeRenderer != null) {
            final AdClickHandler clickHandler = this.nativeRenderer.getClickHandler();
            if (clickHandler != null) {
               this.videoListener = new VideoListener() {
                  @Override
                  public void onClick() {
                     // An extra click event is reported only for a VideoPlayerController in player
                     // state 1, 4, 6 or 7. It carries a flag of 1, the template name and a media
                     // config built from the screen density, density dpi and scaled density.
                     if (clickHandler instanceof VideoPlayerController) {
                        int playerState = ((VideoPlayerController)clickHandler).getPlayerState();
                        if (1 == playerState || 4 == playerState || 6 == playerState || 7 == playerState) {
                           Map<String, Object> extra = new HashMap<>();
                           Integer value = 1;
                           extra.put(decrypt_string.decrypt(new int[]{51810, 6, 13, 21, 12, 14, 13, 3, 6, 17, 22, 3, 22, 23, 17, 1, 13, 12, 22, 16, 13, 14, 14, 7, 16, 61, 22, 27, 18, 7}), value);
                           String templateName = NativeExpressAdView.this.getTemplateName(NativeExpressAdView.this.renderType);
                           MediaConfig mediaConfig = (new MediaConfig.Builder()).setRotation(ScreenUtils.getDensity(NativeExpressAdView.this.context)).setMode(ScreenUtils.getDensityDpi(NativeExpressAdView.this.context)).setVolume(ScreenUtils.getScaledDensity(NativeExpressAdView.this.context)).build();
                           AdInfo info = NativeExpressAdView.this.adModel;
                           AdEventReporter.reportAdEvent(decrypt_string.decrypt(new int[]{44682, 233, 230, 227, 233, 225}), info, mediaConfig, templateName, true, extra, 1, false);
                        }
                     }

                     // Whatever the player state, the click is marked as a video click and the
                     // ad's play parameters are attached to the handler.
                     clickHandler.setVideoClick(true);
                     clickHandler.setPlayParams(AdInfo.getPlayParams(NativeExpressAdView.this.adModel));
                  }

                  @Override
                  public void onRelease() {
                     // Resets the same click handler captured when the listener was built.
                     clickHandler.reset();
                  }
               };
            }
         }

         return this.videoListener;
      }
   }

}
