/*
 * Wraps Resources.getIdentifier so callers get a resource id, or 0 when the resource is missing or
 * anything throws. Most helpers take Resources and the package name from DownloadManager's app
 * context and differ only in the decoded type string they pass. findResourceIdInPackage and
 * findResourceIdInNamedPackage search a package the caller names, and findResourceIdInContext uses
 * a caller-supplied Context. findResourceIdInOwnPackage and findResourceIdInDefaultContext fill in
 * one argument and delegate.
 */
package com.ss.android.socialbase.appdownloader;

import android.content.Context;
import android.content.res.Resources;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;

public class ResourceLookup {
    /**
     * The first try turns a failure to reach the context or its Resources, such as a null context,
     * into 0; the second guards the second getAppContext call and getIdentifier, which itself
     * returns 0 for an unknown name.
     */
    public static int findResourceIdByName(String name) {
        Resources resources;
        try {
            resources = DownloadManager.getAppContext().getResources();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        String type = decrypt_string.decrypt(new int[]{7451, 114, 127});
        try {
            return resources.getIdentifier(name, type, DownloadManager.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The try also covers the getAppContext call made here for the package name, so a missing
     * context yields 0 before delegating.
     */
    public static int findResourceIdInOwnPackage(String name) {
        try {
            return findResourceIdInNamedPackage(name, DownloadManager.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Same two-step guard as findResourceIdByName, differing only in the decoded type.
     */
    public static int findResourceIdByType(String name) {
        Resources resources;
        try {
            resources = DownloadManager.getAppContext().getResources();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        String type = decrypt_string.decrypt(new int[]{19975, 107, 102, 126, 104, 114, 115});
        try {
            return resources.getIdentifier(name, type, DownloadManager.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Same pattern again, with its own decoded type.
     */
    public static int findResourceIdByKind(String name) {
        Resources resources;
        try {
            resources = DownloadManager.getAppContext().getResources();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        String type = decrypt_string.decrypt(new int[]{53617, 18, 30, 29, 30, 3});
        try {
            return resources.getIdentifier(name, type, DownloadManager.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Same pattern again, with its own decoded type.
     */
    public static int findResourceIdByCategory(String name) {
        Resources resources;
        try {
            resources = DownloadManager.getAppContext().getResources();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        String type = decrypt_string.decrypt(new int[]{13774, 189, 186, 183, 162, 171});
        try {
            return resources.getIdentifier(name, type, DownloadManager.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * No guard of its own: a null app context reaches findResourceIdInContext, whose first try
     * turns the failed getResources call into 0.
     */
    public static int findResourceIdInDefaultContext(String name) {
        return findResourceIdInContext(DownloadManager.getAppContext(), name);
    }

    /**
     * The package comes from the caller while Resources still come from the app context.
     */
    public static int findResourceIdInPackage(String name, String packageName) {
        Resources resources;
        try {
            resources = DownloadManager.getAppContext().getResources();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        String type = decrypt_string.decrypt(new int[]{40771, 34, 55, 55, 49});
        try {
            return resources.getIdentifier(name, type, packageName);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Takes both Resources and the package name from the given context, so it works with contexts
     * other than the app one.
     */
    public static int findResourceIdInContext(Context context, String name) {
        Resources resources;
        try {
            resources = context.getResources();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        String type = decrypt_string.decrypt(new int[]{23340, 95, 88, 94, 69, 66, 75});
        try {
            return resources.getIdentifier(name, type, context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Matches findResourceIdInPackage apart from its decoded type string.
     */
    public static int findResourceIdInNamedPackage(String name, String packageName) {
        Resources resources;
        try {
            resources = DownloadManager.getAppContext().getResources();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        String type = decrypt_string.decrypt(new int[]{2978, 198, 208, 195, 213, 195, 192, 206, 199});
        try {
            return resources.getIdentifier(name, type, packageName);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
