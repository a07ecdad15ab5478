/*
 * Builds a small compliance info view from a layout resource and pins it to a container's
 * bottom-right corner. addComplianceView inflates the layout, looks up its text views, keeps some
 * of them in public fields and in infoViews for later use, and fills in the developer, app and
 * version names. The string fields other than those passed in are not written by the code here.
 */
package ad.strategy.cache;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.soldevel.rhsdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Compliance info panel that shows the developer, app and version names
 */
public class ComplianceInfoPanel {
    public String appName;
    public String versionName;//应用版本号
    public String developerName;//应用开发者名称
    public String descriptionText;//应用功能介绍
    public String permissionText;//应用权限列表
    public String privacyUrl;//隐私政策

    public TextView appNameView,privacyNameView,permissionNameView,appDescView,versionNameView;
    /**
     * Each successful addComplianceView call appends three views (privacy, permission,
     * description), so repeated calls keep growing this list; setInfoViews replaces it outright.
     */
    public List<View> infoViews=new ArrayList<>();
    public void setInfoViews(List<View> infoViews){
        this.infoViews=infoViews;
    }
    public List<View> getInfoViews(){
        return infoViews;
    }
    public void addComplianceView(String developerName,String appName,String versionName,ViewGroup container,Activity activity) {
        // A null app name adds nothing and leaves the fields and list untouched; null developer or
        // version names are passed to setText as they are.
        if (appName != null) {
            // Inflating with a null root ignores the layout root's own layout params; the params
            // passed to addView below decide size and position instead.
            View view= LayoutInflater.from(activity).inflate(R.layout.item_compliance_info,null);
            TextView developerNameView=view.findViewById(R.id.developer_name);
            appNameView=view.findViewById(R.id.app_name_tv);
            versionNameView=view.findViewById(R.id.version_name);
            permissionNameView=view.findViewById(R.id.permission_name);
            privacyNameView=view.findViewById(R.id.privacy_name);
            appDescView=view.findViewById(R.id.app_desc_name);
            infoViews.add(privacyNameView);
            infoViews.add(permissionNameView);
            infoViews.add(appDescView);
            developerNameView.setText(developerName);
            appNameView.setText(appName);
            versionNameView.setText(versionName);
            FrameLayout.LayoutParams layoutParams= new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,50);
            layoutParams.gravity=Gravity.BOTTOM|Gravity.RIGHT;
            container.addView(view,layoutParams);
        }
    }


}
