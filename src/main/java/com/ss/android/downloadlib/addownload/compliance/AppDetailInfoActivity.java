/*
 * Shows an app's detail screen with its permission list for a pending download, launched through
 * start() with a download id in the intent. onCreate() resolves that id through AdInfoCache into
 * the app id and permission pairs, and finishes at once when no entry is cached. Leaving by the
 * back arrow, the system back key or the download button logs a refer event keyed by the app id.
 * The download button also resumes the download through DownloadActionHandler before closing.
 */
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.decrypt_string;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.model.AdInfo;
import com.ss.android.socialbase.appdownloader.AppInstallHelper;
import com.xiaomi.ad.mediation.mimonew.R;

import java.util.List;

public class AppDetailInfoActivity extends Activity
{
    private long downloadId;
    private long appId;
    /**
     * Taken from the cached ad info. Only each pair's first value is displayed.
     */
    private List<Pair<String, String>> permissionItems;

    private ImageView backButton;
    private TextView emptyView;
    private RecyclerView permissionListView;
    private LinearLayout downloadButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ttdownloader_activity_app_detail_info);

        // Views are wired only after loading succeeds, because initViews() reads permissionItems.
        if (loadDownloadInfo()) {
            initViews();
        } else {
            AppInstallHelper.finishActivity(this);
        }
    }

    private void initViews()
    {
        backButton = findViewById(R.id.iv_detail_back);
        emptyView = findViewById(R.id.tv_empty);
        permissionListView = findViewById(R.id.permission_list);
        downloadButton = findViewById(R.id.ll_download);

        // An empty permission list hides the RecyclerView and shows the empty-state text instead.
        if (permissionItems.isEmpty()) {
            permissionListView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            permissionListView.setLayoutManager(layoutManager);
            permissionListView.setAdapter(new PermissionAdapter());
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The app id, not the download id, is what gets passed to the event helper here
                // and to continueDownload below.
                long refer_id = getAppId(AppDetailInfoActivity.this);
                ComplianceEvents.sendReferEvent(decrypt_string.decrypt(new int[]{51212, 96, 124, 83, 109, 124, 124, 83, 104, 105, 120, 109, 101, 96, 83, 111, 96, 101, 111, 103, 83, 111, 96, 99, 127, 105}), refer_id);
                AppDetailInfoActivity.this.finish();
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //send event
                long refer_id = getAppId(AppDetailInfoActivity.this);
                ComplianceEvents.sendReferEvent(decrypt_string.decrypt(new int[]{16638, 146, 142, 161, 159, 142, 142, 161, 154, 155, 138, 159, 151, 146, 161, 157, 146, 151, 157, 149, 161, 154, 145, 137, 144, 146, 145, 159, 154}), refer_id);
                // Resumes the pending download for this app id first. The screen is then finished
                // and the notification color check runs against the global context.
                DownloadActionHandler.getInstance().continueDownload(getAppId(AppDetailInfoActivity.this));
                AppInstallHelper.finishActivity(AppDetailInfoActivity.this);
                AppInstallHelper.isNotificationColorDefault(DownloadGlobals.getContext());

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same app id as the button listeners use, read directly from the field.
        long refer_id = appId;
        ComplianceEvents.sendReferEvent(decrypt_string.decrypt(new int[]{61830, 234, 246, 217, 231, 246, 246, 217, 226, 227, 242, 231, 239, 234, 217, 229, 234, 239, 229, 237, 217, 229, 234, 233, 245, 227}), refer_id);
        super.onBackPressed();
    }

    private boolean loadDownloadInfo()
    {
        Intent intent = getIntent();
        // The key must match the one written in start(). A missing extra yields 0, which fails the
        // cache lookup unless an entry exists for 0.
        downloadId = intent.getLongExtra(decrypt_string.decrypt(new int[]{27680, 65, 80, 80, 127, 73, 78, 70, 79, 127, 73, 68}), 0);
        AdInfo adInfo = AdInfoCache.getInstance().getAdInfo(downloadId);
        if (adInfo == null) {
            return false;
        }

        appId = adInfo.appId;
        permissionItems = adInfo.permissions;

        return true;
    }

    public static void start(Activity activity, long downloadId)
    {
        Intent intent = new Intent(activity, AppDetailInfoActivity.class);
        // Stored under the same key that loadDownloadInfo() reads back.
        intent.putExtra(decrypt_string.decrypt(new int[]{56313, 152, 137, 137, 166, 144, 151, 159, 150, 166, 144, 157}), downloadId);
        activity.startActivity(intent);
    }

    /**
     * A non-static inner class, so it can read the activity's permissionItems directly.
     */
    public class PermissionAdapter extends RecyclerView.Adapter<PermissionViewHolder> {

        private PermissionAdapter() {
        }

        @Override
        public PermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is a bare TextView created in code, with no inflated layout.
            return new PermissionViewHolder(new TextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(PermissionViewHolder holder, int position) {
            holder.nameView.setText(permissionItems.get(position).first);
        }

        @Override
        public int getItemCount() {
            return permissionItems.size();
        }
    }

    static class PermissionViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;

        PermissionViewHolder(TextView nameView) {
            super(nameView);
            this.nameView = nameView;
        }
    }

    /**
     * Static accessor the anonymous click listeners use to read appId.
     */
    public static long getAppId(AppDetailInfoActivity appDetailInfoActivity) {
        return appDetailInfoActivity.appId;
    }
}
