/*
 * Holds the settings of one ad template. fromJson reads a JSONObject into a new instance: it fills
 * each field from its own key, uses a fallback when a key is absent, turns an array of item
 * objects into AnimationConfig entries and turns an array of strings into the tag list.
 * applyLayout and applyExtra then pass the layout and extra objects stored by fromJson to
 * applyJson, which overrides only the fields whose keys those objects contain. Both must run after
 * those objects are stored, and the one called last wins for a key that both contain. getLeadTime
 * and getGotoUrl derive their results from stored state, while the other accessors read or write
 * one field with no checks.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import com.bytedance.sdk.component.adexpress.AdContextProvider;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every field is mutable through a setter, fromJson or applyJson, and nothing is synchronized, so
 * an instance read and written from several threads has no ordering guarantee of its own.
 */
public class AdTemplateConfig {
   private String sourceId;
   private boolean clickable;
   /**
    * Filled through optInt with no fallback, so a missing key gives 0. A fractional value such as
    * 2.9 is truncated to 2 by the library's int conversion.
    */
   private int renderType;
   private double rawValue;
   private int maxCount;
   private float padding;
   private int minWidth;
   private boolean hideClose;
   /**
    * fromJson stores -1 when its key is missing, so -1 marks "not given" while 0 is a real delay.
    * applyJson has no case for this field, so only fromJson and setDelayTime change it.
    */
   private int delayTime;
   private String backupText;
   private boolean open;
   private int bottomMargin;
   private int cornerRadius;
   private String clickUrl;
   private String category;
   private String description;
   private String deepLink;
   private int maxDuration;
   private String title;
   private float edgeScale;
   private int expireTime;
   /**
    * Raw object kept from the input. It stays null when its key is absent or holds something other
    * than an object, and then applyExtra does nothing.
    */
   private JSONObject extraJson;
   private int frameCount;
   private boolean fullScreen;
   private boolean forceLoad;
   /**
    * Null when the items key is missing, holds something other than an array, or fails part-way
    * through parsing. An empty array gives an empty list. Delays inside already include the zoom
    * shift that fromJson adds while building the entries.
    */
   private List<AnimationConfig> items;
   private String groupName;
   private int tagOffset;
   /**
    * Stored exactly as read or set. getGotoUrl normalizes the value on every read instead, so
    * setGotoUrl and fromJson accept any string here, null included.
    */
   private String gotoUrl;
   private String hint;
   private String htmlContent;
   private int height;
   private int index;
   private boolean mute;
   private int imageCount;
   private String iconSource;
   private int pageIndex;
   private String joinText;
   private boolean jumpTop;
   private String themeName;
   /**
    * Independent of the skippable field: each is read from its own key and nothing here keeps the
    * two consistent, so both may be true or both false.
    */
   private boolean nonSkippable;
   private String keyword;
   /**
    * Raw object kept from the input for applyLayout. A null value here turns applyLayout into a
    * no-op rather than an error.
    */
   private JSONObject layout;
   /**
    * Kept as an unparsed JSONObject. Null when its key is absent or the value isn't an object.
    */
   private JSONObject loadData;
   private boolean loop;
   /**
    * maxLines, minLines, scale and quantity come only from a nested object. When that object is
    * absent, fromJson never calls their setters and they stay at 0 or 0.0.
    */
   private int maxLines;
   private boolean masked;
   /**
    * Separate from masked above: the two are filled from different keys by fromJson and by
    * different cases in applyJson, so setting one never changes the other.
    */
   private boolean mask;
   private float ratio;
   private int number;
   /**
    * Read with optDouble and no fallback, so a missing or non-numeric value is stored as NaN
    * rather than 0.0. Comparisons with NaN are always false, and any arithmetic on it stays NaN.
    */
   private double naturalWidth;
   private int nestLevel;
   private boolean skippable;
   private float opacity;
   private int orientation;
   private int offsetY;
   private float pixelScale;
   private String placement;
   private String posterUrl;
   private int position;
   private float quality;
   private double quantity;
   private int repeatCount;
   private int realDuration;
   private double scale;
   private int remainingCount;
   private JSONObject reserveJson;
   private int sortOrder;
   private String sectionName;
   private int showFrom;
   private float textSize;
   private int tagCount;
   private boolean timed;
   private String tail;
   private String tutorial;
   private String uri;
   private int unitCount;
   private boolean urgent;
   private float scaleFactor;
   private String userName;
   private int usageWidth;
   private int minLines;
   /**
    * Defaults to 1.2 in fromJson when its key is absent. This differs from most other doubles
    * here, which fall back to 0.0 or to NaN.
    */
   private double volume;
   private String videoUrl;
   private int versionCode;
   private String variant;
   private int weight;
   private int windowCount;
   private String wording;
   private String extension;
   private boolean excluded;
   /**
    * Null unless the tags key is present and holds an array. When it is set, it holds one string
    * per array element, in array order.
    */
   private List<String> tags;
   private boolean sticky;
   private int itemCount;
   private boolean required;
   private String yLabel;
   private int yAxis;
   private boolean disabled;
   private float densityRatio;
   /**
    * NaN when its key is missing or non-numeric, because fromJson reads it without a fallback.
    * fromJson adds it to every item delay only when it is greater than 0, and NaN fails that test.
    */
   private double zoom;
   private int zoneId;
   private String zoneName;
   private boolean optional;
   private String dataKey;
   /**
    * Starts at -1, and fromJson keeps -1 when the createTime key is absent. When the key is
    * present but not numeric, optLong's fallback of 0 is stored instead, so -1 and 0 mean
    * different things.
    */
   private long createTime = -1L;

   /**
    * Private, so within this class only fromJson writes htmlContent. applyJson has no case for it,
    * so the layout and extra objects can't override it.
    */
   private void setHtmlContent(String htmlContent) {
      this.htmlContent = htmlContent;
   }

   public float getTextSize() {
      return this.textSize;
   }

   /**
    * Scans the items in list order and returns at the first hit, so a later matching item never
    * changes the result. For example, if two matching items have start offsets -300 and -50, the
    * result is 300. A matching item with offset 0 or 150 is skipped and the loop goes on.
    */
   public int getLeadTime() {
      // Reads the field once into a local, so the null check and the iterator use the same list
      // even if setItems replaces the field meanwhile.
      List<AnimationConfig> items = this.items;
      if (items != null) {
         Iterator<AnimationConfig> iterator = items.iterator();

         while(iterator.hasNext()) {
            AnimationConfig item = iterator.next();
            // getType may return null. Because equals is called on the decoded literal rather than
            // on type, a null type simply fails the match instead of throwing.
            String type = item.getType();
            // A negative start offset on this item type is reported as a positive lead time
            if (decrypt_string.decrypt(new int[]{34925, 25, 31, 12, 3, 30, 1, 12, 25, 8}).equals(type) && item.getStartOffset() < 0) {
               return -item.getStartOffset();
            }
         }
      }

      // Reached when items is null or empty, or when no item of the matching type starts before
      // zero.
      return 0;
   }

   public boolean isNonSkippable() {
      return this.nonSkippable;
   }

   public int getFrameCount() {
      return this.frameCount;
   }

   public int getHeight() {
      return this.height;
   }

   public int getDelayTime() {
      return this.delayTime;
   }

   public String getVideoUrl() {
      return this.videoUrl;
   }

   public int getExpireTime() {
      return this.expireTime;
   }

   public int getYAxis() {
      return this.yAxis;
   }

   public double getScale() {
      return this.scale;
   }

   public int getNumber() {
      return this.number;
   }

   public String getBackupText() {
      return this.backupText;
   }

   // Only two values are accepted; anything else falls back to the second one
   public String getGotoUrl() {
      // A null stored value fails both equals checks, so it also receives the fallback. The result
      // is therefore always one of the two decoded strings.
      String url = this.gotoUrl;
      return !decrypt_string.decrypt(new int[]{64659, 245, 255, 250, 227}).equals(this.gotoUrl) && !decrypt_string.decrypt(new int[]{47726, 29, 2, 7, 10, 11}).equals(url) ? decrypt_string.decrypt(new int[]{47726, 29, 2, 7, 10, 11}) : this.gotoUrl;
   }

   public String getHint() {
      return this.hint;
   }

   public float getQuality() {
      return this.quality;
   }

   public int getMinLines() {
      return this.minLines;
   }

   /**
    * Returns the stored list itself, not a copy, so changes the caller makes to it are visible to
    * getLeadTime and to every other reader of this config.
    */
   public List<AnimationConfig> getItems() {
      return this.items;
   }

   public String getUri() {
      return this.uri;
   }

   public String getCategory() {
      return this.category;
   }

   public float getOpacity() {
      return this.opacity;
   }

   public int getSortOrder() {
      return this.sortOrder;
   }

   public boolean isRequired() {
      return this.required;
   }

   public boolean isClickable() {
      return this.clickable;
   }

   public int getOrientation() {
      return this.orientation;
   }

   public int getZoneId() {
      return this.zoneId;
   }

   public boolean isUrgent() {
      return this.urgent;
   }

   public String getTutorial() {
      return this.tutorial;
   }

   public String getTitle() {
      return this.title;
   }

   public String getThemeName() {
      return this.themeName;
   }

   public boolean isLoop() {
      return this.loop;
   }

   public int getRenderType() {
      return this.renderType;
   }

   /**
    * Returns the stored list itself, so callers share it with this config. It is null when
    * fromJson found no tags array.
    */
   public List<String> getTags() {
      return this.tags;
   }

   public int getIndex() {
      return this.index;
   }

   public int getRepeatCount() {
      return this.repeatCount;
   }

   public boolean isFullScreen() {
      return this.fullScreen;
   }

   public int getShowFrom() {
      return this.showFrom;
   }

   public double getZoom() {
      return this.zoom;
   }

   public int getUnitCount() {
      return this.unitCount;
   }

   public int getTagCount() {
      return this.tagCount;
   }

   public int getMaxLines() {
      return this.maxLines;
   }

   public boolean isSkippable() {
      return this.skippable;
   }

   public double getVolume() {
      return this.volume;
   }

   public String getKeyword() {
      return this.keyword;
   }

   public String getDataKey() {
      return this.dataKey;
   }

   public String getIconSource() {
      return this.iconSource;
   }

   public boolean isMute() {
      return this.mute;
   }

   public double getQuantity() {
      return this.quantity;
   }

   public String getJoinText() {
      return this.joinText;
   }

   public int getItemCount() {
      return this.itemCount;
   }

   public float getDensityRatio() {
      return this.densityRatio;
   }

   public int getBottomMargin() {
      return this.bottomMargin;
   }

   public int getMaxDuration() {
      return this.maxDuration;
   }

   public int getMaxCount() {
      return this.maxCount;
   }

   public boolean isMasked() {
      return this.masked;
   }

   public boolean isOpen() {
      return this.open;
   }

   public float getPadding() {
      return this.padding;
   }

   public boolean isHideClose() {
      return this.hideClose;
   }

   public int getPageIndex() {
      return this.pageIndex;
   }

   /**
    * Raw object read by fromJson from its own key and never interpreted here. Null when absent,
    * and applyJson never replaces it.
    */
   public JSONObject getReserveJson() {
      return this.reserveJson;
   }

   public String getGroupName() {
      return this.groupName;
   }

   public JSONObject getLoadData() {
      return this.loadData;
   }

   public int getMinWidth() {
      return this.minWidth;
   }

   public int getOffsetY() {
      return this.offsetY;
   }

   public int getCornerRadius() {
      return this.cornerRadius;
   }

   public boolean isForceLoad() {
      return this.forceLoad;
   }

   public String getSourceId() {
      return this.sourceId;
   }

   /**
    * Delegates to applyJson with the current layout object, so only keys present in that object
    * change fields and all others keep their values. Calling it before applyExtra lets the extra
    * object win on keys both share; the reverse order lets the layout win.
    */
   public void applyLayout() {
      applyJson(this, this.layout);
   }

   public double getRawValue() {
      return this.rawValue;
   }

   public int getTagOffset() {
      return this.tagOffset;
   }

   public int getVersionCode() {
      return this.versionCode;
   }

   /**
    * Returns -1 for a config whose JSON lacked the createTime key or that was never set. It
    * returns 0 when the key held a non-numeric value, either in fromJson or through applyJson.
    */
   public long getCreateTime() {
      return this.createTime;
   }

   public int getWeight() {
      return this.weight;
   }

   public String getWording() {
      return this.wording;
   }

   public int getRemainingCount() {
      return this.remainingCount;
   }

   /**
    * Returns the raw object, not a copy. Editing it changes nothing until applyLayout runs again.
    */
   public JSONObject getLayout() {
      return this.layout;
   }

   public int getRealDuration() {
      return this.realDuration;
   }

   public double getNaturalWidth() {
      return this.naturalWidth;
   }

   public String getZoneName() {
      return this.zoneName;
   }

   public String getExtension() {
      return this.extension;
   }

   /**
    * Reads the mask field, not masked. The two booleans come from different keys and can disagree.
    */
   public boolean getMask() {
      return this.mask;
   }

   public boolean isOptional() {
      return this.optional;
   }

   public String getVariant() {
      return this.variant;
   }

   public int getNestLevel() {
      return this.nestLevel;
   }

   public boolean isJumpTop() {
      return this.jumpTop;
   }

   /**
    * Same mechanism as applyLayout but with extraJson. Each call re-reads the current object, so
    * calling it twice reapplies the same values, and a null extraJson leaves everything untouched.
    */
   public void applyExtra() {
      applyJson(this, this.extraJson);
   }

   public float getRatio() {
      return this.ratio;
   }

   public String getPlacement() {
      return this.placement;
   }

   public String getDescription() {
      return this.description;
   }

   public String getHtmlContent() {
      return this.htmlContent;
   }

   public String getDeepLink() {
      return this.deepLink;
   }

   public int getUsageWidth() {
      return this.usageWidth;
   }

   public boolean isSticky() {
      return this.sticky;
   }

   public int getImageCount() {
      return this.imageCount;
   }

   public int getWindowCount() {
      return this.windowCount;
   }

   public int getPosition() {
      return this.position;
   }

   public float getPixelScale() {
      return this.pixelScale;
   }

   public String getYLabel() {
      return this.yLabel;
   }

   public String getTail() {
      return this.tail;
   }

   public boolean isExcluded() {
      return this.excluded;
   }

   public boolean isDisabled() {
      return this.disabled;
   }

   public String getSectionName() {
      return this.sectionName;
   }

   /**
    * Plain stores like this one do no validation or copying, so a null or out-of-range value is
    * kept as given.
    */
   public void setThemeName(String themeName) {
      this.themeName = themeName;
   }

   public void setTextSize(float textSize) {
      this.textSize = textSize;
   }

   public void setDelayTime(int delayTime) {
      this.delayTime = delayTime;
   }

   public void setMinWidth(int minWidth) {
      this.minWidth = minWidth;
   }

   public void setDeepLink(String deepLink) {
      this.deepLink = deepLink;
   }

   public void setPageIndex(int pageIndex) {
      this.pageIndex = pageIndex;
   }

   public void setYAxis(int yAxis) {
      this.yAxis = yAxis;
   }

   public void setCategory(String category) {
      this.category = category;
   }

   public void setRealDuration(int realDuration) {
      this.realDuration = realDuration;
   }

   public void setOrientation(int orientation) {
      this.orientation = orientation;
   }

   public void setKeyword(String keyword) {
      this.keyword = keyword;
   }

   public void setHeight(int height) {
      this.height = height;
   }

   public void setUsageWidth(int usageWidth) {
      this.usageWidth = usageWidth;
   }

   public void setImageCount(int imageCount) {
      this.imageCount = imageCount;
   }

   public void setExtension(String extension) {
      this.extension = extension;
   }

   public void setGroupName(String groupName) {
      this.groupName = groupName;
   }

   public void setRatio(float ratio) {
      this.ratio = ratio;
   }

   public void setYLabel(String yLabel) {
      this.yLabel = yLabel;
   }

   public void setUri(String uri) {
      this.uri = uri;
   }

   public void setMaxCount(int maxCount) {
      this.maxCount = maxCount;
   }

   public void setFrameCount(int frameCount) {
      this.frameCount = frameCount;
   }

   public void setShowFrom(int showFrom) {
      this.showFrom = showFrom;
   }

   public void setRemainingCount(int remainingCount) {
      this.remainingCount = remainingCount;
   }

   public void setOpacity(float opacity) {
      this.opacity = opacity;
   }

   public void setIndex(int index) {
      this.index = index;
   }

   public void setExpireTime(int expireTime) {
      this.expireTime = expireTime;
   }

   public void setVariant(String variant) {
      this.variant = variant;
   }

   public void setWindowCount(int windowCount) {
      this.windowCount = windowCount;
   }

   public void setBackupText(String backupText) {
      this.backupText = backupText;
   }

   public void setRepeatCount(int repeatCount) {
      this.repeatCount = repeatCount;
   }

   public void setUnitCount(int unitCount) {
      this.unitCount = unitCount;
   }

   public void setCornerRadius(int cornerRadius) {
      this.cornerRadius = cornerRadius;
   }

   public void setSortOrder(int sortOrder) {
      this.sortOrder = sortOrder;
   }

   public void setSectionName(String sectionName) {
      this.sectionName = sectionName;
   }

   public void setNestLevel(int nestLevel) {
      this.nestLevel = nestLevel;
   }

   public void setWording(String wording) {
      this.wording = wording;
   }

   public void setQuality(float quality) {
      this.quality = quality;
   }

   public void setNumber(int number) {
      this.number = number;
   }

   public void setOffsetY(int offsetY) {
      this.offsetY = offsetY;
   }

   public void setEdgeScale(float edgeScale) {
      this.edgeScale = edgeScale;
   }

   public void setVideoUrl(String videoUrl) {
      this.videoUrl = videoUrl;
   }

   /**
    * Stores the value as given. fromJson and applyJson both reach it through optInt, so
    * non-numeric input arrives here as 0.
    */
   public void setRenderType(int renderType) {
      this.renderType = renderType;
   }

   public void setTail(String tail) {
      this.tail = tail;
   }

   public void setZoneId(int zoneId) {
      this.zoneId = zoneId;
   }

   public void setMaxDuration(int maxDuration) {
      this.maxDuration = maxDuration;
   }

   public void setUserName(String userName) {
      this.userName = userName;
   }

   public void setTagCount(int tagCount) {
      this.tagCount = tagCount;
   }

   public void setBottomMargin(int bottomMargin) {
      this.bottomMargin = bottomMargin;
   }

   public void setPadding(float padding) {
      this.padding = padding;
   }

   public void setHint(String hint) {
      this.hint = hint;
   }

   public void setIconSource(String iconSource) {
      this.iconSource = iconSource;
   }

   public void setDataKey(String dataKey) {
      this.dataKey = dataKey;
   }

   public void setScaleFactor(float scaleFactor) {
      this.scaleFactor = scaleFactor;
   }

   public void setVersionCode(int versionCode) {
      this.versionCode = versionCode;
   }

   /**
    * No validation happens here; the value is only normalized when getGotoUrl reads it.
    */
   public void setGotoUrl(String gotoUrl) {
      this.gotoUrl = gotoUrl;
   }

   public void setWeight(int weight) {
      this.weight = weight;
   }

   public void setTutorial(String tutorial) {
      this.tutorial = tutorial;
   }

   public void setZoneName(String zoneName) {
      this.zoneName = zoneName;
   }

   public void setDensityRatio(float densityRatio) {
      this.densityRatio = densityRatio;
   }

   public void setTagOffset(int tagOffset) {
      this.tagOffset = tagOffset;
   }

   public void setRequired(boolean required) {
      this.required = required;
   }

   public void setMaxLines(int maxLines) {
      this.maxLines = maxLines;
   }

   public void setSourceId(String sourceId) {
      this.sourceId = sourceId;
   }

   public void setClickable(boolean clickable) {
      this.clickable = clickable;
   }

   public void setDisabled(boolean disabled) {
      this.disabled = disabled;
   }

   public void setNaturalWidth(double naturalWidth) {
      this.naturalWidth = naturalWidth;
   }

   public void setLoop(boolean loop) {
      this.loop = loop;
   }

   public void setNonSkippable(boolean nonSkippable) {
      this.nonSkippable = nonSkippable;
   }

   public void setUrgent(boolean urgent) {
      this.urgent = urgent;
   }

   public void setItemCount(int itemCount) {
      this.itemCount = itemCount;
   }

   public void setForceLoad(boolean forceLoad) {
      this.forceLoad = forceLoad;
   }

   public void setExcluded(boolean excluded) {
      this.excluded = excluded;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public void setMinLines(int minLines) {
      this.minLines = minLines;
   }

   public void setPlacement(String placement) {
      this.placement = placement;
   }

   public void setOptional(boolean optional) {
      this.optional = optional;
   }

   public void setHideClose(boolean hideClose) {
      this.hideClose = hideClose;
   }

   public void setMasked(boolean masked) {
      this.masked = masked;
   }

   public void setOpen(boolean open) {
      this.open = open;
   }

   public void setQuantity(double quantity) {
      this.quantity = quantity;
   }

   public void setClickUrl(String clickUrl) {
      this.clickUrl = clickUrl;
   }

   public void setJumpTop(boolean jumpTop) {
      this.jumpTop = jumpTop;
   }

   public void setVolume(double volume) {
      this.volume = volume;
   }

   public void setMute(boolean mute) {
      this.mute = mute;
   }

   /**
    * Changing zoom here doesn't touch item delays. fromJson adds the zoom only once, while it
    * builds the items, so a later setZoom or applyJson override leaves those delays as they were.
    */
   public void setScale(double scale) {
      this.scale = scale;
   }

   public void setZoom(double zoom) {
      this.zoom = zoom;
   }

   public void setFullScreen(boolean fullScreen) {
      this.fullScreen = fullScreen;
   }

   public void setSticky(boolean sticky) {
      this.sticky = sticky;
   }

   public void setSkippable(boolean skippable) {
      this.skippable = skippable;
   }

   public void setMask(boolean mask) {
      this.mask = mask;
   }

   public void setPosterUrl(String posterUrl) {
      this.posterUrl = posterUrl;
   }

   public void setReserveJson(JSONObject reserveJson) {
      this.reserveJson = reserveJson;
   }

   /**
    * Only stores the object. Fields change when applyExtra runs, and only for the keys this object
    * has at that moment.
    */
   public void setExtraJson(JSONObject extraJson) {
      this.extraJson = extraJson;
   }

   /**
    * Only stores the object. Fields change when applyLayout runs, so set the layout before calling
    * it.
    */
   public void setLayout(JSONObject layout) {
      this.layout = layout;
   }

   public void setLoadData(JSONObject loadData) {
      this.loadData = loadData;
   }

   /**
    * Keeps the caller's list reference, so later changes to that list show through getTags.
    */
   public void setTags(List<String> tags) {
      this.tags = tags;
   }

   public boolean isTimed() {
      return this.timed;
   }

   public void setTimed(boolean timed) {
      this.timed = timed;
   }

   public void setPosition(int position) {
      this.position = position;
   }

   public void setRawValue(double rawValue) {
      this.rawValue = rawValue;
   }

   public void setJoinText(String joinText) {
      this.joinText = joinText;
   }

   public void setPixelScale(float pixelScale) {
      this.pixelScale = pixelScale;
   }

   /**
    * Stores the list as given, without the zoom shift that fromJson adds to each delay, so the
    * delays must already be final. getLeadTime scans whatever list is stored here.
    */
   public void setItems(List<AnimationConfig> items) {
      this.items = items;
   }

   /**
    * Overwrites the -1 "unset" marker. Passing -1 again makes the value look unset to anything
    * that checks for it.
    */
   public void setCreateTime(long createTime) {
      this.createTime = createTime;
   }

   /**
    * Returns null only for null input. Otherwise it always returns an instance, even when parsing
    * the items array fails part-way. Scalar fields are read first and outside the try, so a
    * malformed item can't lose them. Only the items list, the tail and the createTime depend on
    * the try block succeeding.
    */
   public static AdTemplateConfig fromJson(JSONObject object) {
      if (object == null) {
         return null;
      } else {
         AdTemplateConfig config = new AdTemplateConfig();
         // optString with a second argument returns that fallback when the key is missing. A
         // present number or boolean comes back as its string form rather than the fallback.
         config.setPosterUrl(object.optString(decrypt_string.decrypt(new int[]{4008, 201, 204, 252, 209, 216, 205}), decrypt_string.decrypt(new int[]{22517, 144, 152, 151, 144, 145, 144, 145})));
         config.setYLabel(object.optString(decrypt_string.decrypt(new int[]{64374, 21, 26, 31, 21, 29, 55, 4, 19, 23}), decrypt_string.decrypt(new int[]{247, 148, 133, 146, 150, 131, 158, 129, 146})));
         config.setThemeName(object.optString(decrypt_string.decrypt(new int[]{27750, 5, 10, 15, 5, 13, 50, 15, 1, 1, 3, 20}), decrypt_string.decrypt(new int[]{44335, 76, 67, 70, 76, 68})));
         config.setClickUrl(object.optString(decrypt_string.decrypt(new int[]{27972, 34, 43, 42, 48, 2, 37, 41, 45, 40, 61}), decrypt_string.decrypt(new int[]{57490, 194, 251, 252, 245, 212, 243, 252, 245, 193, 209})));
         config.setPlacement(object.optString(decrypt_string.decrypt(new int[]{35934, 42, 59, 38, 42, 31, 50, 55, 57, 48}), decrypt_string.decrypt(new int[]{26015, 243, 250, 249, 235})));
         config.setSourceId(object.optString(decrypt_string.decrypt(new int[]{43034, 121, 117, 118, 117, 104}), decrypt_string.decrypt(new int[]{30943, 252, 230, 230, 230, 230, 230, 230})));
         config.setTitle(object.optString(decrypt_string.decrypt(new int[]{2990, 204, 201, 237, 193, 194, 193, 220}), decrypt_string.decrypt(new int[]{48556, 216, 222, 205, 194, 223, 220, 205, 222, 201, 194, 216})));
         config.setWording(object.optString(decrypt_string.decrypt(new int[]{46264, 218, 223, 241, 213, 223, 237, 202, 212}), decrypt_string.decrypt(new int[]{39259})));
         config.setHtmlContent(object.optString(decrypt_string.decrypt(new int[]{64180, 214, 211, 253, 217, 211, 240, 213, 192, 213}), decrypt_string.decrypt(new int[]{39259})));
         config.setIconSource(object.optString(decrypt_string.decrypt(new int[]{259, 97, 108, 113, 103, 102, 113, 64, 108, 111, 108, 113}), decrypt_string.decrypt(new int[]{46229, 182, 165, 165, 165, 165, 165, 165})));
         config.setUserName(object.optString(decrypt_string.decrypt(new int[]{20194, 128, 141, 144, 134, 135, 144, 177, 150, 155, 142, 135}), decrypt_string.decrypt(new int[]{18065, 226, 254, 253, 248, 245})));
         config.setExtension(object.optString(decrypt_string.decrypt(new int[]{16526, 230, 235, 231, 233, 230, 250, 195, 225, 234, 235}), decrypt_string.decrypt(new int[]{23226, 219, 207, 206, 213})));
         config.setSectionName(object.optString(decrypt_string.decrypt(new int[]{48665, 110, 112, 125, 109, 113, 84, 118, 125, 124}), decrypt_string.decrypt(new int[]{21153, 199, 200, 217, 196, 197})));
         config.setGroupName(object.optString(decrypt_string.decrypt(new int[]{45691, 18, 21, 15, 30, 9, 26, 24, 15, 47, 30, 3, 15}), decrypt_string.decrypt(new int[]{39259})));
         config.setSticky(object.optBoolean(decrypt_string.decrypt(new int[]{57947, 50, 40, 8, 51, 52, 44, 25, 60, 24, 52, 53, 47, 41, 52, 55}), false));
         config.setUri(object.optString(decrypt_string.decrypt(new int[]{3484, 245, 242, 232, 249, 238, 253, 255, 232, 222, 251, 223, 243, 240, 243, 238}), decrypt_string.decrypt(new int[]{39259})));
         // Four fields live in this nested object. When it is missing or isn't an object, their
         // setters are never called and the fields keep their Java defaults of 0 and 0.0.
         JSONObject subObject = object.optJSONObject(decrypt_string.decrypt(new int[]{14897, 88, 95, 69, 84, 67, 80, 82, 69, 97, 94, 66, 88, 69, 88, 94, 95}));
         if (subObject != null) {
            // Inside the nested object each key is read on its own with a 0 fallback, so a partial
            // object sets the keys it has and zeroes the others.
            config.setMaxLines(subObject.optInt(decrypt_string.decrypt(new int[]{61339, 239, 233, 250, 245, 232, 247, 250, 239, 254, 194}), 0));
            config.setMinLines(subObject.optInt(decrypt_string.decrypt(new int[]{52045, 57, 63, 44, 35, 62, 33, 44, 57, 40, 21}), 0));
            config.setScale(subObject.optDouble(decrypt_string.decrypt(new int[]{59230, 45, 61, 63, 50, 59, 6}), 0.0D));
            config.setQuantity(subObject.optDouble(decrypt_string.decrypt(new int[]{1231, 188, 172, 174, 163, 170, 150}), 0.0D));
         }

         config.setDeepLink(object.optString(decrypt_string.decrypt(new int[]{36009, 192, 199, 221, 204, 219, 200, 202, 221, 253, 208, 217, 204}), decrypt_string.decrypt(new int[]{39259})));
         // The -1 fallback lets callers tell an absent delay from an explicit delay of 0.
         config.setDelayTime(object.optInt(decrypt_string.decrypt(new int[]{25589, 156, 155, 129, 144, 135, 148, 150, 129, 166, 153, 156, 145, 144, 177, 156, 135, 144, 150, 129, 156, 154, 155}), -1));
         config.setCategory(object.optString(decrypt_string.decrypt(new int[]{7839, 245, 234, 236, 235, 246, 249, 230, 215, 240, 237, 246, 229, 240, 241, 235, 254, 243}), decrypt_string.decrypt(new int[]{20178, 161, 162, 179, 177, 183, 255, 179, 160, 189, 167, 188, 182})));
         config.setBackupText(object.optString(decrypt_string.decrypt(new int[]{53515, 97, 126, 120, 127, 98, 109, 114, 93, 110, 121, 127, 98, 104, 106, 103}), decrypt_string.decrypt(new int[]{62139, 221, 215, 222, 195, 150, 200, 207, 218, 201, 207})));
         // No fallback is given, so a missing or non-numeric value stores NaN. The item loop below
         // relies on NaN > 0 being false to skip the delay shift.
         config.setZoom(object.optDouble(decrypt_string.decrypt(new int[]{12182, 226, 255, 251, 255, 248, 241, 197, 226, 247, 228, 226})));
         config.setNaturalWidth(object.optDouble(decrypt_string.decrypt(new int[]{60081, 197, 216, 220, 216, 223, 214, 244, 223, 213})));
         // The double is narrowed to float, so a value beyond float range becomes infinity and
         // extra precision is rounded away.
         config.setScaleFactor((float)object.optDouble(decrypt_string.decrypt(new int[]{27790, 249, 231, 234, 250, 230}), 0.0D));
         config.setEdgeScale((float)object.optDouble(decrypt_string.decrypt(new int[]{26849, 137, 132, 136, 134, 137, 149}), 0.0D));
         config.setPixelScale((float)object.optDouble(decrypt_string.decrypt(new int[]{54437, 199, 202, 215, 193, 192, 215, 247, 196, 193, 204, 208, 214}), 0.0D));
         config.setDensityRatio((float)object.optDouble(decrypt_string.decrypt(new int[]{55074, 64, 77, 80, 70, 71, 80, 113, 75, 88, 71}), 0.0D));
         config.setHideClose(object.optBoolean(decrypt_string.decrypt(new int[]{26124, 101, 98, 120, 105, 126, 109, 111, 120, 90, 109, 96, 101, 104, 109, 120, 105}), false));
         config.setRatio((float)object.optDouble(decrypt_string.decrypt(new int[]{42377, 239, 230, 231, 253, 218, 224, 243, 236}), 0.0D));
         config.setQuality((float)object.optDouble(decrypt_string.decrypt(new int[]{48499, 3, 18, 23, 23, 26, 29, 20, 49, 28, 7, 7, 28, 30}), 0.0D));
         config.setPadding((float)object.optDouble(decrypt_string.decrypt(new int[]{49810, 226, 243, 246, 246, 251, 252, 245, 222, 247, 244, 230}), 0.0D));
         config.setTextSize((float)object.optDouble(decrypt_string.decrypt(new int[]{32434, 194, 211, 214, 214, 219, 220, 213, 224, 219, 213, 218, 198}), 0.0D));
         config.setOpacity((float)object.optDouble(decrypt_string.decrypt(new int[]{48414, 110, 127, 122, 122, 119, 112, 121, 74, 113, 110}), 0.0D));
         config.setMask(object.optBoolean(decrypt_string.decrypt(new int[]{31572, 56, 61, 58, 49, 18, 49, 49, 48}), false));
         config.setItemCount(object.optInt(decrypt_string.decrypt(new int[]{56356, 72, 77, 74, 65, 103, 75, 81, 74, 80}), 0));
         // Volume falls back to 1.2, not to 0, when its key is absent.
         config.setVolume(object.optDouble(decrypt_string.decrypt(new int[]{11949, 193, 196, 195, 200, 229, 200, 196, 202, 197, 217}), 1.2D));
         config.setNumber(object.optInt(decrypt_string.decrypt(new int[]{20738, 110, 103, 118, 118, 103, 112, 81, 114, 99, 97, 107, 108, 101}), 0));
         config.setFullScreen(object.optBoolean(decrypt_string.decrypt(new int[]{39951, 102, 124, 75, 110, 123, 110, 73, 102, 119, 106, 107}), false));
         // From here on, several reads pass no fallback. A missing int becomes 0, a missing
         // boolean false, a missing string empty and a missing double NaN, and a fractional number
         // read as an int is truncated, for example 3.7 becomes 3.
         config.setTagCount(object.optInt(decrypt_string.decrypt(new int[]{54356, 50, 59, 58, 32, 3, 49, 61, 51, 60, 32})));
         config.setSkippable(object.optBoolean(decrypt_string.decrypt(new int[]{19827, 31, 26, 29, 22, 63, 26, 30, 26, 7})));
         config.setNestLevel(object.optInt(decrypt_string.decrypt(new int[]{33881, 41, 54, 42, 48, 45, 48, 54, 55})));
         config.setKeyword(object.optString(decrypt_string.decrypt(new int[]{2237, 220, 209, 212, 218, 211})));
         config.setOpen(object.optBoolean(decrypt_string.decrypt(new int[]{30649, 204, 202, 220, 245, 220, 223, 205})));
         config.setMute(object.optBoolean(decrypt_string.decrypt(new int[]{7282, 7, 1, 23, 32, 27, 21, 26, 6})));
         config.setJumpTop(object.optBoolean(decrypt_string.decrypt(new int[]{48486, 19, 21, 3, 50, 9, 22})));
         config.setNonSkippable(object.optBoolean(decrypt_string.decrypt(new int[]{15514, 239, 233, 255, 216, 245, 238, 238, 245, 247})));
         config.setVariant(object.optString(decrypt_string.decrypt(new int[]{32714, 174, 171, 190, 171})));
         // Null when the key is absent or the value isn't an object; no empty object is created in
         // its place.
         config.setLoadData(object.optJSONObject(decrypt_string.decrypt(new int[]{7296, 233, 177, 184, 238})));
         config.setMaxDuration(object.optInt(decrypt_string.decrypt(new int[]{63425, 172, 160, 179, 166, 168, 175, 141, 164, 167, 181})));
         config.setBottomMargin(object.optInt(decrypt_string.decrypt(new int[]{32481, 140, 128, 147, 134, 136, 143, 179, 136, 134, 137, 149})));
         config.setZoneId(object.optInt(decrypt_string.decrypt(new int[]{48922, 119, 123, 104, 125, 115, 116, 78, 117, 106})));
         config.setTagOffset(object.optInt(decrypt_string.decrypt(new int[]{50073, 244, 248, 235, 254, 240, 247, 219, 246, 237, 237, 246, 244})));
         config.setOffsetY(object.optInt(decrypt_string.decrypt(new int[]{35323, 143, 154, 156, 182, 154, 131, 184, 148, 142, 149, 143})));
         config.setMasked(object.optBoolean(decrypt_string.decrypt(new int[]{11251, 146, 159, 159, 156, 132, 167, 150, 139, 135, 181, 159, 156, 132})));
         config.setWeight(object.optInt(decrypt_string.decrypt(new int[]{56166, 18, 3, 30, 18, 32, 10, 9, 17, 50, 31, 22, 3})));
         config.setRenderType(object.optInt(decrypt_string.decrypt(new int[]{21144, 236, 253, 224, 236, 222, 244, 247, 239, 220, 237, 234, 249, 236, 241, 247, 246})));
         config.setVersionCode(object.optInt(decrypt_string.decrypt(new int[]{26015, 243, 250, 249, 235})));
         config.setRepeatCount(object.optInt(decrypt_string.decrypt(new int[]{1843, 65, 90, 84, 91, 71})));
         config.setRemainingCount(object.optInt(decrypt_string.decrypt(new int[]{64808, 92, 71, 88})));
         config.setOrientation(object.optInt(decrypt_string.decrypt(new int[]{62247, 69, 72, 83, 83, 72, 74})));
         config.setTutorial(object.optString(decrypt_string.decrypt(new int[]{50286, 15, 2, 7, 9, 0, 39, 26, 11, 3, 29}), decrypt_string.decrypt(new int[]{62139, 221, 215, 222, 195, 150, 200, 207, 218, 201, 207})));
         config.setHint(object.optString(decrypt_string.decrypt(new int[]{57736, 236, 225, 250, 237, 235, 252, 225, 231, 230}), decrypt_string.decrypt(new int[]{39259})));
         config.setTimed(object.optBoolean(decrypt_string.decrypt(new int[]{14841, 149, 150, 150, 137}), false));
         config.setIndex(object.optInt(decrypt_string.decrypt(new int[]{7463, 93, 110, 73, 67, 66, 95})));
         config.setFrameCount(object.optInt(decrypt_string.decrypt(new int[]{21227, 130, 133, 159, 142, 153, 138, 136, 159, 189, 130, 152, 130, 137, 135, 142, 191, 130, 134, 142})));
         config.setUnitCount(object.optInt(decrypt_string.decrypt(new int[]{37858, 139, 140, 150, 135, 144, 131, 129, 150, 170, 139, 134, 134, 135, 140, 182, 139, 143, 135})));
         config.setExcluded(object.optBoolean(decrypt_string.decrypt(new int[]{33258, 131, 132, 158, 143, 152, 139, 137, 158, 175, 132, 139, 136, 134, 143, 167, 139, 153, 129})));
         config.setClickable(object.optBoolean(decrypt_string.decrypt(new int[]{35190, 31, 24, 2, 19, 4, 23, 21, 2, 33, 25, 24, 2, 62, 31, 18, 19})));
         config.setJoinText(object.optString(decrypt_string.decrypt(new int[]{13536, 130, 135, 167, 146, 129, 132, 137, 133, 142, 148})));
         config.setCornerRadius(object.optInt(decrypt_string.decrypt(new int[]{53393, 240, 227, 244, 240, 197, 232, 225, 244})));
         // An explicit 0 fallback, so a missing height key gives 0, the same as optInt without a
         // fallback would.
         config.setHeight(object.optInt(decrypt_string.decrypt(new int[]{57275, 210, 213, 207, 222, 201, 218, 216, 207, 232, 215, 210, 223, 222, 239, 211, 201, 222, 200, 211, 212, 215, 223}), 0));
         // The fallback for imageCount depends on AdContextProvider.isEnabled(): 0 when it returns
         // true and 120 otherwise. A value present in the JSON overrides either.
         int defaultImageCount = AdContextProvider.isEnabled() ? 0 : 120;

         config.setImageCount(object.optInt(decrypt_string.decrypt(new int[]{42825, 32, 39, 61, 44, 59, 40, 42, 61, 11, 38, 61, 61, 38, 36, 13, 32, 58, 61, 40, 39, 42, 44}), defaultImageCount));
         config.setOptional(object.optBoolean(decrypt_string.decrypt(new int[]{65310, 113, 110, 123, 112, 78, 114, 127, 103, 127, 124, 114, 123, 82, 127, 112, 122, 119, 112, 121, 78, 127, 121, 123}), false));
         // Stored raw. Its values reach the fields only when applyExtra is called later.
         config.setExtraJson(object.optJSONObject(decrypt_string.decrypt(new int[]{15774, 232, 247, 250, 251, 241})));
         // Stored raw. Its values reach the fields only when applyLayout is called later.
         config.setLayout(object.optJSONObject(decrypt_string.decrypt(new int[]{42007, 126, 122, 118, 112, 114})));
         config.setPageIndex(object.optInt(decrypt_string.decrypt(new int[]{54007, 149, 152, 133, 147, 146, 133, 164, 159, 150, 147, 152, 128, 178, 143, 131, 146, 153, 131})));
         config.setForceLoad(object.optBoolean(decrypt_string.decrypt(new int[]{53388, 238, 235, 203, 237, 249, 255, 233, 206, 224, 249, 254})));
         config.setMinWidth(object.optInt(decrypt_string.decrypt(new int[]{64973, 175, 170, 138, 172, 184, 190, 168, 143, 161, 184, 191, 159, 172, 169, 164, 184, 190})));
         config.setRequired(object.optBoolean(decrypt_string.decrypt(new int[]{24100, 87, 76, 75, 83, 112, 77, 73, 65, 116, 86, 75, 67, 86, 65, 87, 87}), false));
         config.setDisabled(object.optBoolean(decrypt_string.decrypt(new int[]{10577, 34, 57, 62, 38, 1, 61, 48, 40, 19, 36, 37, 37, 62, 63}), false));
         config.setRawValue(object.optDouble(decrypt_string.decrypt(new int[]{7903, 189, 184, 156, 176, 179, 176, 173, 156, 184}), 0.0D));
         config.setMaxCount(object.optInt(decrypt_string.decrypt(new int[]{58797, 207, 202, 224, 204, 217, 200, 223, 196, 204, 193, 238, 200, 195, 217, 200, 223, 238, 204, 193, 206, 238, 194, 193, 194, 223}), 0));
         config.setSortOrder(object.optInt(decrypt_string.decrypt(new int[]{19411, 177, 188, 161, 183, 182, 161, 135, 188, 163, 159, 182, 181, 167, 129, 178, 183, 186, 166, 160}), 0));
         config.setPosition(object.optInt(decrypt_string.decrypt(new int[]{60832, 194, 207, 210, 196, 197, 210, 244, 207, 208, 242, 201, 199, 200, 212, 242, 193, 196, 201, 213, 211}), 0));
         config.setExpireTime(object.optInt(decrypt_string.decrypt(new int[]{8987, 121, 116, 105, 127, 126, 105, 89, 116, 111, 111, 116, 118, 87, 126, 125, 111, 73, 122, 127, 114, 110, 104}), 0));
         config.setRealDuration(object.optInt(decrypt_string.decrypt(new int[]{63907, 193, 204, 209, 199, 198, 209, 225, 204, 215, 215, 204, 206, 241, 202, 196, 203, 215, 241, 194, 199, 202, 214, 208}), 0));
         config.setReserveJson(object.optJSONObject(decrypt_string.decrypt(new int[]{32369, 24, 31, 5, 20, 3, 16, 18, 5, 56, 64, 73, 31})));
         config.setDataKey(object.optString(decrypt_string.decrypt(new int[]{26165, 92, 88, 84, 82, 80, 122, 87, 95, 80, 86, 65, 115, 92, 65})));
         config.setZoneName(object.optString(decrypt_string.decrypt(new int[]{15465, 0, 7, 29, 12, 27, 8, 10, 29, 61, 0, 29, 5, 12})));
         config.setYAxis(object.optInt(decrypt_string.decrypt(new int[]{56713, 224, 231, 253, 236, 251, 232, 234, 253, 221, 236, 241, 253, 217, 230, 250, 224, 253, 224, 230, 231, 221, 230, 249})));
         config.setVideoUrl(object.optString(decrypt_string.decrypt(new int[]{43582, 87, 83, 95, 89, 91, 114, 81, 74, 74, 87, 91, 106, 81, 77, 110, 95, 74, 86})));
         config.setUrgent(object.optBoolean(decrypt_string.decrypt(new int[]{10997, 148, 155, 156, 152, 148, 129, 156, 154, 155, 134, 185, 154, 154, 133})));
         config.setUsageWidth(object.optInt(decrypt_string.decrypt(new int[]{31070, 50, 49, 42, 42, 55, 59, 31, 46, 46, 16, 63, 51, 59, 19, 63, 38, 18, 59, 48, 57, 42, 54})));
         config.setShowFrom(object.optInt(decrypt_string.decrypt(new int[]{8516, 40, 43, 48, 48, 45, 33, 5, 32, 0, 33, 55, 39, 9, 37, 60, 8, 33, 42, 35, 48, 44})));
         config.setWindowCount(object.optInt(decrypt_string.decrypt(new int[]{61898, 166, 165, 190, 190, 163, 175, 139, 174, 158, 163, 190, 166, 175, 135, 171, 178, 134, 175, 164, 173, 190, 162})));
         config.setGotoUrl(object.optString(decrypt_string.decrypt(new int[]{52821, 60, 56, 52, 50, 48, 19, 57, 60, 37, 6, 57, 60, 49, 48, 1, 44, 37, 48})));
         config.setLoop(object.optBoolean(decrypt_string.decrypt(new int[]{5627, 146, 136, 184, 151, 146, 152, 144, 190, 141, 158, 149, 143, 178, 149, 143, 158, 137, 152, 158, 139, 143})));
         String tagsKey = decrypt_string.decrypt(new int[]{28643, 133, 138, 143, 151, 134, 145, 160, 140, 143, 140, 145});
         // has() is also true when the key holds a JSON null or a non-array value. In those cases
         // optJSONArray returns null and tags stays unset.
         if (object.has(tagsKey)) {
            List<String> tagList = new ArrayList<>();
            JSONArray tagArray = object.optJSONArray(tagsKey);
            if (tagArray != null) {
               // Each element is read with optString, so numbers and booleans in the array are
               // kept as their string forms rather than skipped.
               for(int i = 0; i < tagArray.length(); ++i) {
                  tagList.add(tagArray.optString(i));
               }

               // Set only when an array was actually read. An empty array gives an empty list, not
               // null.
               config.setTags(tagList);
            }
         }

         // Both keys are decoded before the try, so the createTime check after the loop uses the
         // same key value as the optLong read further down.
         String itemsKey = decrypt_string.decrypt(new int[]{17085, 220, 211, 212, 208, 220, 201, 212, 210, 211, 206});
         String createTimeKey = decrypt_string.decrypt(new int[]{27024, 228, 226, 249, 247, 247, 245, 226, 195, 252, 249, 244, 245, 221, 249, 254, 212, 249, 227, 228, 241, 254, 243, 245});

         // The try covers the items loop and the createTime reads. On failure, every field set
         // above is already stored and the partly built config is returned from the catch.
         try {
            JSONArray itemArray = object.optJSONArray(itemsKey);
            if (itemArray != null) {
               List<AnimationConfig> itemList = new ArrayList<>();

               // getJSONObject throws when an element isn't an object. The exception then skips
               // setItems, so items stays null even though earlier elements parsed. For example,
               // an items array of one valid object followed by the number 5 leaves items null.
               for(int i = 0; i < itemArray.length(); ++i) {
                  JSONObject itemJson = itemArray.getJSONObject(i);
                  AnimationConfig item = new AnimationConfig();
                  // Item keys are read mostly without fallbacks. A missing double becomes NaN, a
                  // missing int or long 0 and a missing string empty, so an item with few keys
                  // still parses.
                  item.setType(itemJson.optString(decrypt_string.decrypt(new int[]{18623, 222, 209, 214, 210, 222, 203, 214, 208, 209, 235, 198, 207, 218})));
                  item.setDuration(itemJson.optDouble(decrypt_string.decrypt(new int[]{34482, 211, 220, 219, 223, 211, 198, 219, 221, 220, 246, 199, 192, 211, 198, 219, 221, 220})));
                  item.setScaleX(itemJson.optDouble(decrypt_string.decrypt(new int[]{61052, 29, 18, 21, 17, 29, 8, 21, 19, 18, 47, 31, 29, 16, 25, 36})));
                  item.setScaleY(itemJson.optDouble(decrypt_string.decrypt(new int[]{33059, 66, 77, 74, 78, 66, 87, 74, 76, 77, 112, 64, 66, 79, 70, 122})));
                  item.setTimingFunction(itemJson.optString(decrypt_string.decrypt(new int[]{26057, 168, 167, 160, 164, 168, 189, 160, 166, 167, 157, 160, 164, 172, 143, 188, 167, 170, 189, 160, 166, 167})));
                  item.setDelay(itemJson.optDouble(decrypt_string.decrypt(new int[]{14214, 231, 232, 239, 235, 231, 242, 239, 233, 232, 194, 227, 234, 231, 255})));
                  item.setRepeatCount(itemJson.optInt(decrypt_string.decrypt(new int[]{2397, 60, 51, 52, 48, 60, 41, 52, 50, 51, 20, 41, 56, 47, 60, 41, 52, 50, 51, 30, 50, 40, 51, 41})));
                  item.setDirection(itemJson.optString(decrypt_string.decrypt(new int[]{53815, 86, 89, 94, 90, 86, 67, 94, 88, 89, 115, 94, 69, 82, 84, 67, 94, 88, 89})));
                  item.setInterval(itemJson.optDouble(decrypt_string.decrypt(new int[]{12721, 208, 223, 216, 220, 208, 197, 216, 222, 223, 248, 223, 197, 212, 195, 199, 208, 221})));
                  item.setBorderWidth(itemJson.optInt(decrypt_string.decrypt(new int[]{18624, 161, 174, 169, 173, 161, 180, 169, 175, 174, 130, 175, 178, 164, 165, 178, 151, 169, 164, 180, 168})));
                  item.setId(itemJson.optLong(decrypt_string.decrypt(new int[]{33915, 16, 30, 2})));
                  item.setEffectWidth(itemJson.optInt(decrypt_string.decrypt(new int[]{31675, 218, 213, 210, 214, 218, 207, 210, 212, 213, 254, 221, 221, 222, 216, 207, 236, 210, 223, 207, 211})));
                  // swingCount is the one item field with a fallback other than the library
                  // default: 1 when its key is missing.
                  item.setSwingCount(itemJson.optInt(decrypt_string.decrypt(new int[]{39396, 133, 138, 141, 137, 133, 144, 141, 139, 138, 183, 147, 141, 138, 131}), 1));
                  item.setTranslateX(itemJson.optInt(decrypt_string.decrypt(new int[]{22474, 171, 164, 163, 167, 171, 190, 163, 165, 164, 158, 184, 171, 164, 185, 166, 171, 190, 175, 146})));
                  item.setTranslateY(itemJson.optInt(decrypt_string.decrypt(new int[]{46302, 191, 176, 183, 179, 191, 170, 183, 177, 176, 138, 172, 191, 176, 173, 178, 191, 170, 187, 135})));
                  item.setBackgroundColor(itemJson.optString(decrypt_string.decrypt(new int[]{39821, 236, 227, 228, 224, 236, 249, 228, 226, 227, 223, 228, 253, 253, 225, 232, 207, 236, 238, 230, 234, 255, 226, 248, 227, 233, 206, 226, 225, 226, 255})));
                  item.setScaleMode(itemJson.optString(decrypt_string.decrypt(new int[]{41785, 88, 87, 80, 84, 88, 77, 80, 86, 87, 106, 90, 88, 85, 92, 125, 80, 75, 92, 90, 77, 80, 86, 87})));
                  // This start offset is what getLeadTime inspects. A negative value here, on the
                  // matching item type, becomes the positive lead time.
                  item.setStartOffset(itemJson.optInt(decrypt_string.decrypt(new int[]{34047, 158, 145, 150, 146, 158, 139, 150, 144, 145, 185, 158, 155, 154, 172, 139, 158, 141, 139})));
                  item.setEndOffset(itemJson.optInt(decrypt_string.decrypt(new int[]{33123, 2, 13, 10, 14, 2, 23, 10, 12, 13, 37, 2, 7, 6, 38, 13, 7})));
                  item.setFillMode(itemJson.optString(decrypt_string.decrypt(new int[]{26698, 43, 36, 35, 39, 43, 62, 35, 37, 36, 12, 35, 38, 38, 7, 37, 46, 47})));
                  item.setBounceHeight(itemJson.optInt(decrypt_string.decrypt(new int[]{52949, 180, 187, 188, 184, 180, 161, 188, 186, 187, 151, 186, 160, 187, 182, 176, 157, 176, 188, 178, 189, 161})));
                  // Shift each item's delay by the template-wide value
                  if (config.getZoom() > 0.0D) {
                     // For example, a zoom of 0.5 and an item delay of 1.2 give 1.7. If the item
                     // had no delay key, its delay is NaN, and NaN plus the zoom stays NaN.
                     item.setDelay(item.getDelay() + config.getZoom());
                  }

                  itemList.add(item);
               }

               // Attached only after every element parsed, so readers never see a half-filled
               // list.
               config.setItems(itemList);
            }

            // Without the createTime key, tail stays null and createTime keeps -1. This early
            // return is the normal path for such input, not an error.
            if (!object.has(createTimeKey)) {
               return config;
            }

            // tail is read only when the createTime key exists. It falls back to a one-character
            // default when its own key is missing.
            config.setTail(object.optString(decrypt_string.decrypt(new int[]{35266, 182, 176, 171, 165, 165, 167, 176, 145, 174, 171, 166, 167, 134, 171, 176, 167, 161, 182, 171, 173, 172}), decrypt_string.decrypt(new int[]{7590, 150})));
            // Stores 0 when the key exists but holds no number; -1 remains only when the key is
            // absent.
            config.setCreateTime(object.optLong(createTimeKey, 0L));
            return config;
         } catch (Exception e) {
            // The error is printed and swallowed. Callers get the partly filled config and can't
            // tell it from a complete one.
            e.printStackTrace();
            return config;
         }
      }
   }

   // Overrides the fields named by the keys present in the given object
   private void applyJson(AdTemplateConfig config, JSONObject json) {
      // Both shown callers pass this as config. Both null checks make the method a no-op instead
      // of throwing.
      if (config != null) {
         if (json != null) {
            // Keys are visited in the JSON object's own iteration order. That order matters only
            // where two keys set the same field, as with clickable below, where the key visited
            // later wins.
            Iterator<String> iterator = json.keys();

            while(iterator.hasNext()) {
               String key = iterator.next();
               // -1 marks an unmatched key. It reaches the second switch, which has no case for
               // it, so unknown keys are ignored.
               byte field = -1;
               // The hash code only picks a candidate case, and equals then confirms the exact
               // key. A different key with the same hash code therefore still leaves field at -1.
               switch(key.hashCode()) {
               case -2067713583:
                  if (key.equals(decrypt_string.decrypt(new int[]{38378, 131, 153, 185, 130, 133, 157, 168, 141, 169, 133, 132, 158, 152, 133, 134}))) {
                     field = 0;
                  }
                  break;
               case -1965619659:
                  if (key.equals(decrypt_string.decrypt(new int[]{19385, 218, 213, 208, 218, 210, 248, 203, 220, 216}))) {
                     field = 1;
                  }
                  break;
               case -1912831834:
                  if (key.equals(decrypt_string.decrypt(new int[]{11588, 48, 54, 45, 35, 35, 33, 54, 23, 40, 45, 32, 33, 0, 45, 54, 33, 39, 48, 45, 43, 42}))) {
                     field = 2;
                  }
                  break;
               case -1885934767:
                  if (key.equals(decrypt_string.decrypt(new int[]{9992, 106, 111, 65, 101, 111, 93, 122, 100}))) {
                     field = 3;
                  }
                  break;
               case -1822062213:
                  if (key.equals(decrypt_string.decrypt(new int[]{41649, 221, 216, 223, 212, 242, 222, 196, 223, 197}))) {
                     field = 4;
                  }
                  break;
               case -1821293778:
                  if (key.equals(decrypt_string.decrypt(new int[]{54448, 223, 192, 213, 222, 224, 220, 209, 201, 209, 210, 220, 213, 252, 209, 222, 212, 217, 222, 215, 224, 209, 215, 213}))) {
                     field = 5;
                  }
                  break;
               case -1813937113:
                  if (key.equals(decrypt_string.decrypt(new int[]{35731, 255, 250, 253, 246, 223, 250, 254, 250, 231}))) {
                     field = 6;
                  }
                  break;
               case -1578250488:
                  if (key.equals(decrypt_string.decrypt(new int[]{55374, 39, 32, 58, 43, 60, 47, 45, 58, 12, 41, 13, 33, 34, 33, 60}))) {
                     field = 7;
                  }
                  break;
               case -1501175880:
                  if (key.equals(decrypt_string.decrypt(new int[]{17603, 179, 162, 167, 167, 170, 173, 164, 143, 166, 165, 183}))) {
                     field = 8;
                  }
                  break;
               case -1422965251:
                  if (key.equals(decrypt_string.decrypt(new int[]{46521, 216, 221, 237, 192, 201, 220}))) {
                     field = 9;
                  }
                  break;
               case -1383228885:
                  if (key.equals(decrypt_string.decrypt(new int[]{13691, 25, 20, 15, 15, 20, 22}))) {
                     field = 10;
                  }
                  break;
               case -1224696685:
                  if (key.equals(decrypt_string.decrypt(new int[]{18499, 37, 44, 45, 55, 5, 34, 46, 42, 47, 58}))) {
                     field = 11;
                  }
                  break;
               case -1221029593:
                  if (key.equals(decrypt_string.decrypt(new int[]{40615, 207, 194, 206, 192, 207, 211}))) {
                     field = 12;
                  }
                  break;
               case -1065511464:
                  if (key.equals(decrypt_string.decrypt(new int[]{51113, 221, 204, 209, 221, 232, 197, 192, 206, 199}))) {
                     field = 13;
                  }
                  break;
               case -1063257157:
                  if (key.equals(decrypt_string.decrypt(new int[]{55390, 63, 50, 55, 57, 48, 23, 42, 59, 51, 45}))) {
                     field = 14;
                  }
                  break;
               case -1046708884:
                  if (key.equals(decrypt_string.decrypt(new int[]{1101, 36, 35, 57, 40, 63, 44, 46, 57, 27, 44, 33, 36, 41, 44, 57, 40}))) {
                     field = 15;
                  }
                  break;
               case -1044792121:
                  if (key.equals(decrypt_string.decrypt(new int[]{4234, 231, 235, 248, 237, 227, 228, 222, 229, 250}))) {
                     field = 16;
                  }
                  break;
               case -1019884910:
                  if (key.equals(decrypt_string.decrypt(new int[]{62679, 162, 164, 178, 149, 184, 163, 163, 184, 186}))) {
                     field = 17;
                  }
                  break;
               case -1005195314:
                  if (key.equals(decrypt_string.decrypt(new int[]{38002, 6, 0, 27, 21, 21, 23, 0, 33, 30, 27, 22, 23, 63, 27, 28, 54, 27, 1, 6, 19, 28, 17, 23}))) {
                     field = 18;
                  }
                  break;
               case -962590849:
                  if (key.equals(decrypt_string.decrypt(new int[]{36708, 0, 13, 22, 1, 7, 16, 13, 11, 10}))) {
                     field = 19;
                  }
                  break;
               case -912366651:
                  if (key.equals(decrypt_string.decrypt(new int[]{5578, 190, 171, 173, 135, 171, 178, 137, 165, 191, 164, 190}))) {
                     field = 20;
                  }
                  break;
               case -848877971:
                  if (key.equals(decrypt_string.decrypt(new int[]{42299, 82, 85, 79, 94, 73, 90, 88, 79, 115, 82, 95, 95, 94, 85, 111, 82, 86, 94}))) {
                     field = 21;
                  }
                  break;
               case -836058546:
                  if (key.equals(decrypt_string.decrypt(new int[]{7547, 14, 8, 30, 47, 20, 11}))) {
                     field = 22;
                  }
                  break;
               case -734428249:
                  if (key.equals(decrypt_string.decrypt(new int[]{22137, 31, 22, 23, 13, 46, 28, 16, 30, 17, 13}))) {
                     field = 23;
                  }
                  break;
               case -731417480:
                  if (key.equals(decrypt_string.decrypt(new int[]{28807, 253, 206, 233, 227, 226, 255}))) {
                     field = 24;
                  }
                  break;
               case -709393864:
                  if (key.equals(decrypt_string.decrypt(new int[]{42625, 245, 232, 236, 232, 239, 230, 210, 245, 224, 243, 245}))) {
                     field = 25;
                  }
                  break;
               case -515807685:
                  if (key.equals(decrypt_string.decrypt(new int[]{21014, 122, 127, 120, 115, 94, 115, 127, 113, 126, 98}))) {
                     field = 26;
                  }
                  break;
               case -321658193:
                  if (key.equals(decrypt_string.decrypt(new int[]{61574, 242, 227, 254, 242, 192, 234, 233, 241, 194, 243, 244, 231, 242, 239, 233, 232}))) {
                     field = 27;
                  }
                  break;
               case -295409451:
                  if (key.equals(decrypt_string.decrypt(new int[]{6859, 190, 184, 174, 153, 162, 172, 163, 191}))) {
                     field = 28;
                  }
                  break;
               case -289173127:
                  if (key.equals(decrypt_string.decrypt(new int[]{20029, 80, 92, 79, 90, 84, 83, 127, 82, 73, 73, 82, 80}))) {
                     field = 29;
                  }
                  break;
               case -204859874:
                  if (key.equals(decrypt_string.decrypt(new int[]{37478, 4, 1, 37, 9, 10, 9, 20}))) {
                     field = 30;
                  }
                  break;
               case -191748762:
                  if (key.equals(decrypt_string.decrypt(new int[]{25478, 239, 245, 197, 234, 239, 229, 237, 195, 240, 227, 232, 242, 207, 232, 242, 227, 244, 229, 227, 246, 242}))) {
                     field = 31;
                  }
                  break;
               case -148259282:
                  if (key.equals(decrypt_string.decrypt(new int[]{10469, 144, 150, 128, 169, 128, 131, 145}))) {
                     field = 32;
                  }
                  break;
               case -51738487:
                  if (key.equals(decrypt_string.decrypt(new int[]{41184, 151, 137, 132, 148, 136, 173, 143, 132, 133}))) {
                     field = 33;
                  }
                  break;
               case 115029:
                  if (key.equals(decrypt_string.decrypt(new int[]{1740, 184, 163, 188}))) {
                     field = 34;
                  }
                  break;
               case 3076010:
                  if (key.equals(decrypt_string.decrypt(new int[]{63590, 2, 7, 18, 7}))) {
                     field = 35;
                  }
                  break;
               case 3317767:
                  if (key.equals(decrypt_string.decrypt(new int[]{22497, 141, 132, 135, 149}))) {
                     field = 36;
                  }
                  break;
               case 3327652:
                  if (key.equals(decrypt_string.decrypt(new int[]{45422, 2, 1, 1, 30}))) {
                     field = 37;
                  }
                  break;
               case 90130308:
                  if (key.equals(decrypt_string.decrypt(new int[]{27392, 112, 97, 100, 100, 105, 110, 103, 84, 111, 112}))) {
                     field = 38;
                  }
                  break;
               case 92903173:
                  if (key.equals(decrypt_string.decrypt(new int[]{8728, 121, 116, 113, 127, 118}))) {
                     field = 39;
                  }
                  break;
               case 94842723:
                  if (key.equals(decrypt_string.decrypt(new int[]{10746, 153, 149, 150, 149, 136}))) {
                     field = 40;
                  }
                  break;
               case 108511772:
                  if (key.equals(decrypt_string.decrypt(new int[]{53780, 102, 125, 115, 124, 96}))) {
                     field = 41;
                  }
                  break;
               case 113126854:
                  if (key.equals(decrypt_string.decrypt(new int[]{6690, 85, 75, 70, 86, 74}))) {
                     field = 42;
                  }
                  break;
               case 164611121:
                  if (key.equals(decrypt_string.decrypt(new int[]{36823, 163, 190, 186, 190, 185, 176, 146, 185, 179}))) {
                     field = 43;
                  }
                  break;
               case 202355100:
                  if (key.equals(decrypt_string.decrypt(new int[]{9639, 215, 198, 195, 195, 206, 201, 192, 229, 200, 211, 211, 200, 202}))) {
                     field = 44;
                  }
                  break;
               case 247204452:
                  if (key.equals(decrypt_string.decrypt(new int[]{13157, 4, 9, 9, 10, 18, 49, 0, 29, 17, 35, 9, 10, 18}))) {
                     field = 45;
                  }
                  break;
               case 302841174:
                  if (key.equals(decrypt_string.decrypt(new int[]{22243, 138, 141, 151, 134, 145, 130, 128, 151, 180, 140, 141, 151, 171, 138, 135, 134}))) {
                     field = 46;
                  }
                  break;
               case 365601008:
                  if (key.equals(decrypt_string.decrypt(new int[]{42288, 86, 95, 94, 68, 99, 89, 74, 85}))) {
                     field = 47;
                  }
                  break;
               case 428975654:
                  if (key.equals(decrypt_string.decrypt(new int[]{42343, 13, 18, 20, 19, 14, 1, 30, 49, 2, 21, 19, 14, 4, 6, 11}))) {
                     field = 48;
                  }
                  break;
               case 439444041:
                  if (key.equals(decrypt_string.decrypt(new int[]{61977, 112, 119, 109, 124, 107, 120, 122, 109, 79, 112, 106, 112, 123, 117, 124, 77, 112, 116, 124}))) {
                     field = 49;
                  }
                  break;
               case 713848971:
                  if (key.equals(decrypt_string.decrypt(new int[]{25739, 251, 234, 239, 239, 226, 229, 236, 217, 226, 236, 227, 255}))) {
                     field = 50;
                  }
                  break;
               case 722830999:
                  if (key.equals(decrypt_string.decrypt(new int[]{41664, 162, 175, 178, 164, 165, 178, 131, 175, 172, 175, 178}))) {
                     field = 51;
                  }
                  break;
               case 737768677:
                  if (key.equals(decrypt_string.decrypt(new int[]{13279, 189, 176, 173, 187, 186, 173, 140, 171, 166, 179, 186}))) {
                     field = 52;
                  }
                  break;
               case 747804969:
                  if (key.equals(decrypt_string.decrypt(new int[]{30947, 147, 140, 144, 138, 151, 138, 140, 141}))) {
                     field = 53;
                  }
                  break;
               case 791643104:
                  if (key.equals(decrypt_string.decrypt(new int[]{37350, 143, 149, 162, 135, 146, 135, 160, 143, 158, 131, 130}))) {
                     field = 54;
                  }
                  break;
               case 975087886:
                  if (key.equals(decrypt_string.decrypt(new int[]{18706, 127, 115, 96, 117, 123, 124, 64, 123, 117, 122, 102}))) {
                     field = 55;
                  }
                  break;
               case 1110826708:
                  if (key.equals(decrypt_string.decrypt(new int[]{42041, 83, 76, 74, 77, 80, 95, 64, 113, 86, 75, 80, 67, 86, 87, 77, 88, 85}))) {
                     field = 56;
                  }
                  break;
               case 1122368895:
                  if (key.equals(decrypt_string.decrypt(new int[]{43487, 182, 177, 171, 186, 173, 190, 188, 171, 143, 176, 172, 182, 171, 182, 176, 177}))) {
                     field = 57;
                  }
                  break;
               case 1188229042:
                  if (key.equals(decrypt_string.decrypt(new int[]{36919, 91, 94, 89, 82, 113, 82, 82, 83}))) {
                     field = 58;
                  }
                  break;
               case 1332036739:
                  if (key.equals(decrypt_string.decrypt(new int[]{30235, 114, 117, 111, 126, 105, 122, 120, 111, 79, 126, 99, 111}))) {
                     field = 59;
                  }
                  break;
               case 1332055696:
                  if (key.equals(decrypt_string.decrypt(new int[]{56226, 203, 204, 214, 199, 208, 195, 193, 214, 246, 219, 210, 199}))) {
                     field = 60;
                  }
                  break;
               case 1349188574:
                  if (key.equals(decrypt_string.decrypt(new int[]{17320, 202, 199, 218, 204, 205, 218, 250, 201, 204, 193, 221, 219}))) {
                     field = 61;
                  }
                  break;
               case 1360828714:
                  if (key.equals(decrypt_string.decrypt(new int[]{11420, 255, 240, 245, 255, 247, 200, 245, 251, 251, 249, 238}))) {
                     field = 62;
                  }
                  break;
               case 1490178922:
                  if (key.equals(decrypt_string.decrypt(new int[]{34339, 75, 70, 74, 68, 75, 87, 110, 76, 71, 70}))) {
                     field = 63;
                  }
                  break;
               case 1761274325:
                  if (key.equals(decrypt_string.decrypt(new int[]{46894, 90, 75, 86, 90, 104, 66, 65, 89, 122, 87, 94, 75}))) {
                     field = 64;
                  }
                  break;
               case 1824903757:
                  if (key.equals(decrypt_string.decrypt(new int[]{35280, 178, 191, 162, 180, 181, 162, 131, 185, 170, 181}))) {
                     field = 65;
                  }
                  break;
               case 1970934485:
                  if (key.equals(decrypt_string.decrypt(new int[]{17860, 169, 165, 182, 163, 173, 170, 136, 161, 162, 176}))) {
                     field = 66;
                  }
                  break;
               case 2111078717:
                  if (key.equals(decrypt_string.decrypt(new int[]{40843, 231, 238, 255, 255, 238, 249, 216, 251, 234, 232, 226, 229, 236}))) {
                     field = 67;
                  }
               }

               // Each case converts with the library's opt method and mostly no fallback. A value
               // of the wrong type still overwrites the field, with 0, false, NaN or an empty
               // string.
               switch(field) {
               case 0:
                  // The explicit false fallback gives the same result as the one-argument
                  // optBoolean used by the other boolean cases.
                  config.setSticky(json.optBoolean(key, false));
                  break;
               case 1:
                  config.setYLabel(json.optString(key));
                  break;
               case 2:
                  config.setTail(json.optString(key));
                  break;
               case 3:
                  config.setWording(json.optString(key));
                  break;
               case 4:
                  config.setItemCount(json.optInt(key));
                  break;
               case 5:
                  config.setOptional(json.optBoolean(key));
                  break;
               case 6:
                  config.setSkippable(json.optBoolean(key));
                  break;
               case 7:
                  config.setUri(json.optString(key));
                  break;
               case 8:
                  config.setPadding((float)json.optDouble(key));
                  break;
               case 9:
                  config.setPosterUrl(json.optString(key));
                  break;
               case 10:
                  config.setOrientation(json.optInt(key));
                  break;
               case 11:
                  config.setClickUrl(json.optString(key));
                  break;
               case 12:
                  config.setEdgeScale((float)json.optDouble(key));
                  break;
               case 13:
                  config.setPlacement(json.optString(key));
                  break;
               case 14:
                  config.setTutorial(json.optString(key));
                  break;
               case 15:
                  config.setHideClose(json.optBoolean(key));
                  break;
               case 16:
                  config.setZoneId(json.optInt(key));
                  break;
               case 17:
                  config.setNonSkippable(json.optBoolean(key));
                  break;
               case 18:
                  // A non-numeric value stores 0 here, which replaces the -1 "unset" marker.
                  config.setCreateTime(json.optLong(key));
                  break;
               case 19:
                  config.setHint(json.optString(key));
                  break;
               case 20:
                  config.setOffsetY(json.optInt(key));
                  break;
               case 21:
                  config.setUnitCount(json.optInt(key));
                  break;
               case 22:
                  config.setJumpTop(json.optBoolean(key));
                  break;
               case 23:
                  config.setTagCount(json.optInt(key));
                  break;
               case 24:
                  config.setIndex(json.optInt(key));
                  break;
               case 25:
                  // A new zoom leaves the item delays exactly as fromJson shifted them. A
                  // non-numeric value stores NaN.
                  config.setZoom(json.optDouble(key));
                  break;
               case 26:
                  config.setVolume(json.optDouble(key));
                  break;
               case 27:
                  config.setRenderType(json.optInt(key));
                  break;
               case 28:
                  config.setMute(json.optBoolean(key));
                  break;
               case 29:
                  config.setTagOffset(json.optInt(key));
                  break;
               case 30:
                  config.setTitle(json.optString(key));
                  break;
               case 31:
                  // clickable is also set by case 46 from a different key. When both keys are
                  // present, the one iterated later decides the value.
                  config.setClickable(json.optBoolean(key));
                  break;
               case 32:
                  config.setOpen(json.optBoolean(key));
                  break;
               case 33:
                  config.setSectionName(json.optString(key));
                  break;
               case 34:
                  config.setRemainingCount(json.optInt(key));
                  break;
               case 35:
                  config.setVariant(json.optString(key));
                  break;
               case 36:
                  config.setVersionCode(json.optInt(key));
                  break;
               case 37:
                  config.setTimed(json.optBoolean(key));
                  break;
               case 38:
                  config.setOpacity((float)json.optDouble(key));
                  break;
               case 39:
                  config.setKeyword(json.optString(key));
                  break;
               case 40:
                  config.setSourceId(json.optString(key));
                  break;
               case 41:
                  config.setRepeatCount(json.optInt(key));
                  break;
               case 42:
                  config.setScaleFactor((float)json.optDouble(key));
                  break;
               case 43:
                  config.setNaturalWidth(json.optDouble(key));
                  break;
               case 44:
                  config.setQuality((float)json.optDouble(key));
                  break;
               case 45:
                  config.setMasked(json.optBoolean(key));
                  break;
               case 46:
                  config.setClickable(json.optBoolean(key));
                  break;
               case 47:
                  config.setRatio((float)json.optDouble(key));
                  break;
               case 48:
                  config.setBackupText(json.optString(key));
                  break;
               case 49:
                  config.setFrameCount(json.optInt(key));
                  break;
               case 50:
                  config.setTextSize((float)json.optDouble(key));
                  break;
               case 51:
                  config.setIconSource(json.optString(key));
                  break;
               case 52:
                  config.setUserName(json.optString(key));
                  break;
               case 53:
                  config.setNestLevel(json.optInt(key));
                  break;
               case 54:
                  config.setFullScreen(json.optBoolean(key));
                  break;
               case 55:
                  config.setBottomMargin(json.optInt(key));
                  break;
               case 56:
                  config.setCategory(json.optString(key));
                  break;
               case 57:
                  // If the value isn't an object, nothing changes. If it is, any of the four inner
                  // keys it lacks is reset to 0 rather than keeping its earlier value.
                  JSONObject subObject = json.optJSONObject(key);
                  if (subObject != null) {
                     config.setMaxLines(subObject.optInt(decrypt_string.decrypt(new int[]{56776, 188, 186, 169, 166, 187, 164, 169, 188, 173, 145}), 0));
                     config.setMinLines(subObject.optInt(decrypt_string.decrypt(new int[]{56768, 180, 178, 161, 174, 179, 172, 161, 180, 165, 152}), 0));
                     config.setScale(subObject.optDouble(decrypt_string.decrypt(new int[]{53238, 133, 149, 151, 154, 147, 174}), 0.0D));
                     config.setQuantity(subObject.optDouble(decrypt_string.decrypt(new int[]{55456, 211, 195, 193, 204, 197, 249}), 0.0D));
                  }
                  break;
               case 58:
                  config.setMask(json.optBoolean(key));
                  break;
               case 59:
                  config.setGroupName(json.optString(key));
                  break;
               case 60:
                  config.setDeepLink(json.optString(key));
                  break;
               case 61:
                  config.setPixelScale((float)json.optDouble(key));
                  break;
               case 62:
                  config.setThemeName(json.optString(key));
                  break;
               case 63:
                  config.setExtension(json.optString(key));
                  break;
               case 64:
                  config.setWeight(json.optInt(key));
                  break;
               case 65:
                  config.setDensityRatio((float)json.optDouble(key));
                  break;
               case 66:
                  config.setMaxDuration(json.optInt(key));
                  break;
               case 67:
                  // The last case, so no break is needed. Keys that matched no case have already
                  // left the switch with nothing done.
                  config.setNumber(json.optInt(key));
               }
            }

         }
      }
   }

   // Box, edge and naming values read by the layout nodes. fromJson does not fill them, so they
   // keep 0, false or null unless set here.
   private float insetLeft;
   /**
    * No initializer, so like the other fields in this group it reads as the Java default until
    * assigned: 0.0f here.
    */
   private float insetRight;
   private float insetTop;
   private float insetBottom;
   private float borderSize;
   private int baseWidth;
   private int extraWidth;
   private int baseHeight;
   private int extraHeight;
   private int left;
   private int top;
   private int right;
   private int bottom;
   private int size;
   private int xpCount;
   private int uyCount;
   private String name;
   private String contentType;
   private String id;
   private String zxKey;
   private String jzName;
   private String text;
   private boolean active;

   /**
    * Returns 0.0f until insetLeft is assigned, since the field has no initializer.
    */
   public float getInsetLeft() {
      return this.insetLeft;
   }

   public float getInsetRight() {
      return this.insetRight;
   }

   public float getInsetTop() {
      return this.insetTop;
   }

   public float getInsetBottom() {
      return this.insetBottom;
   }

   public float getBorderSize() {
      return this.borderSize;
   }

   /**
    * Returns 0 until assigned. fromJson and applyJson read no key into this field.
    */
   public int getBaseWidth() {
      return this.baseWidth;
   }

   public int getExtraWidth() {
      return this.extraWidth;
   }

   public int getBaseHeight() {
      return this.baseHeight;
   }

   public int getExtraHeight() {
      return this.extraHeight;
   }

   /**
    * The four edge values are plain ints, each 0 until assigned, with no check that left is at
    * most right or top at most bottom.
    */
   public int getLeft() {
      return this.left;
   }

   public int getTop() {
      return this.top;
   }

   public int getRight() {
      return this.right;
   }

   public int getBottom() {
      return this.bottom;
   }

   public int getSize() {
      return this.size;
   }

   public int getXpCount() {
      return this.xpCount;
   }

   public int getUyCount() {
      return this.uyCount;
   }

   /**
    * Returns null, not an empty string, until a name is assigned.
    */
   public String getName() {
      return this.name;
   }

   public String getContentType() {
      return this.contentType;
   }

   /**
    * Returns null until assigned. It is a String, unlike the long id that fromJson sets on each
    * AnimationConfig.
    */
   public String getId() {
      return this.id;
   }

   public String getZxKey() {
      return this.zxKey;
   }

   public String getJzName() {
      return this.jzName;
   }

   /**
    * Returns false until assigned, since the boolean has no initializer.
    */
   public boolean isActive() {
      return this.active;
   }

   /**
    * Stores the string as given, null included, with no copy or check.
    */
   public void setText(String text) {
      this.text = text;
   }
}
