/*
 * Mutable holder for one native ad. It holds the rendered View, text fields such as title,
 * description, label and signature, the cover, link and landing addresses, dimensions, style,
 * index, an untyped extra and the AdConfig it belongs to. It also keeps a parent AdSize and a list
 * of child sizes, built up through addChild, which creates the list on first use and skips
 * repeats. The status field starts at STYLE_NONE until setStatus is called.
 */
package ads.callback;

import android.view.View;

import androidx.annotation.NonNull;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流广告数据返回数据
 */

public class NativeAdData {

    public static final int STYLE_NONE = -1;
    public static final int STYLE_1 = 1;
    public static final int STYLE_2 = 2;
    public static final int STYLE_3 = 3;
    public static final int STYLE_4 = 4;
    public static final int STYLE_5 = 5;
    public static final int STYLE_6 = 6;
    private View view;
    private String title;
    private String desc;  //描述
    private String adId; //广告ID
    private String label;
    private String cover;
    private String link;
    private String landing;
    private String signature; //广告签名
    private List<AdSize> children;
    private Object extra;
    private AdSize parent; //广告尺寸
    private AdConfig target; //广告回调接口
    private int width;  //宽度
    private int height; //高度
    private int style;
    /**
     * index starts at 0, and style has no initializer, so it is also 0 until setStyle is called.
     */
    private int index = 0;
    /**
     * Starts at STYLE_NONE (-1), so getStatus on a new object returns -1 rather than 0.
     */
    private int status = STYLE_NONE;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return width;
    }

    public void setTarget(AdConfig target) {
        this.target = target;
    }

    public List<AdSize> getChildren() {
        return children;
    }

    public void setLanding(String landing) {
        this.landing = landing;
    }

    public void setParent(AdSize parent) {
        this.parent = parent;
    }

    public int getStatus() {
        return status;
    }

    public String getLanding() {
        return landing;
    }

    public void setIndex(int index) {
        this.index = index;
    }


    public String getLabel() {
        return label;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getHeight() {
        return height;
    }

    public String getLink() {
        return link;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public Object getExtra() {
        return extra;
    }

    public String getDesc() {
        return desc;
    }

    public AdSize getParent() {
        return parent;
    }

    public AdConfig getTarget() {
        return target;
    }

    /**
     * Replaces the list reference as given; passing null makes the next addChild create a new
     * empty ArrayList.
     */
    public void setChildren(List<AdSize> children) {
        this.children = children;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Creates the list if needed, then adds child only if it is not already present. AdSize does
     * not override equals, so contains compares references: two separate AdSize objects with equal
     * type, width and height are both kept, while adding the same object twice stores it once.
     */
    public void addChild(AdSize child) {
        if (null == children) {
            children = new ArrayList<>();
        }
        if (!children.contains(child)) {
            children.add(child);
        }
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCover() {
        return cover;
    }

    public String getSignature() {
        return signature;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getStyle() {
        return style;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAdId() {
        return adId;
    }

    @NonNull
    @Override
    public String toString() {
        // Joins desc, extra and status with two separators returned by decrypt_string.decrypt; a
        // null desc or extra prints as null.
        return desc + decrypt_string.decrypt(new int[]{45791, 255, 255}) +
                extra +
                decrypt_string.decrypt(new int[]{56506, 154, 215, 213, 222, 223, 128}) +
                status;
    }
}
