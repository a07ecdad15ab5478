/*
 * Each public method resolves one fixed resource identifier by passing a decoded name, and for
 * some a decoded package, to one ResourceLookup helper; the helper chosen fixes the resource type
 * that getIdentifier searches. The methods keep no state and can be called in any order, but each
 * relies on DownloadManager's app context being set. Each returns 0 when the resource is absent or
 * the lookup throws.
 */
package com.ss.android.socialbase.appdownloader;

import com.common.decrypt_string;

/**
 * Looks up resource ids of the host application by name.
 */
public class ResourceIds {
    /**
     * Goes through findResourceIdByName, so it searches the host app's own package under that
     * helper's type.
     */
    public static int lookupIdA() {
        return ResourceLookup.findResourceIdByName(decrypt_string.decrypt(new int[]{
                30254, 90, 90, 113, 79, 94, 94, 74, 65, 89, 64, 66, 65, 79, 74, 75, 92, 113, 74, 65, 89, 64, 66, 65, 79, 74, 113, 93, 90, 79,
                90, 91, 93
        }));
    }

    /**
     * Same helper as lookupIdA with a different decoded name.
     */
    public static int lookupIdAv() {
        return ResourceLookup.findResourceIdByName(decrypt_string.decrypt(new int[]{
                10027, 95, 95, 116, 74, 91, 91, 79, 68, 92, 69, 71, 68, 74, 79, 78, 89, 116, 79, 68, 92, 69, 71, 68, 74, 79, 116, 91, 89, 68,
                76, 89, 78, 88, 88
        }));
    }

    /**
     * Uses findResourceIdByCategory, whose decoded type differs from the one the by-name helper
     * searches.
     */
    public static int lookupIdB() {
        return ResourceLookup.findResourceIdByCategory(decrypt_string.decrypt(new int[]{
                38013, 9, 9, 34, 28, 13, 13, 25, 18, 10, 19, 17, 18, 28, 25, 24, 15, 34, 14, 9, 4, 17, 24, 34, 19, 18, 9, 20, 27, 20, 30, 28, 9, 20, 18,
                19, 34, 9, 20, 9, 17, 24
        }));
    }

    /**
     * Resolved by findResourceIdByName against the host package.
     */
    public static int lookupIdCk() {
        return ResourceLookup.findResourceIdByName(decrypt_string.decrypt(new int[]{
                37583, 187, 187, 144, 174, 191, 191, 171, 160, 184, 161, 163, 160, 174, 171, 170, 189, 144, 171, 160, 184, 161, 163, 160, 174, 171,
                144, 188, 166, 181, 170
        }));
    }

    /**
     * Another findResourceIdByName lookup in the host package.
     */
    public static int lookupIdDq() {
        return ResourceLookup.findResourceIdByName(decrypt_string.decrypt(new int[]{
                14751, 235, 235, 192, 254, 239, 239, 251, 240, 232, 241, 243, 240, 254, 251, 250, 237, 192, 251, 240, 232, 241, 243, 240, 254, 251,
                192, 236, 234, 252, 252, 250, 236, 236, 192, 236, 235, 254, 235, 234, 236
        }));
    }

    /**
     * Passes two decoded strings, the resource name first and the package to search second; that
     * package need not be the host app's.
     */
    public static int lookupIdE() {
        return ResourceLookup.findResourceIdInPackage(decrypt_string.decrypt(new int[]{
                63546, 78, 95, 66, 78, 121, 85, 86, 85, 72
        }), decrypt_string.decrypt(new int[]{
                29828, 229, 234, 224, 246, 235, 237, 224
        }));
    }

    /**
     * findResourceIdInOwnPackage supplies the host package name and delegates to
     * findResourceIdInNamedPackage, so the search uses that helper's type.
     */
    public static int lookupIdG() {
        return ResourceLookup.findResourceIdInOwnPackage(decrypt_string.decrypt(new int[]{
                11024, 100, 100, 79, 113, 96, 96, 116, 127, 103, 126, 124, 127, 113, 116, 117, 98, 79, 113, 96, 96, 79, 121, 115, 127, 126
        }));
    }

    /**
     * Same route as lookupIdG: own package name, then findResourceIdInNamedPackage.
     */
    public static int lookupIdIs() {
        return ResourceLookup.findResourceIdInOwnPackage(decrypt_string.decrypt(new int[]{
                61265, 37, 37, 14, 48, 33, 33, 53, 62, 38, 63, 61, 62, 48, 53, 52, 35, 14, 48, 50, 37, 56, 62, 63, 14, 63, 52, 38, 14, 51, 54
        }));
    }

    /**
     * By-name lookup in the host package.
     */
    public static int lookupIdMr() {
        return ResourceLookup.findResourceIdByName(decrypt_string.decrypt(new int[]{
                5973, 33, 33, 10, 52, 37, 37, 49, 58, 34, 59, 57, 58, 52, 49, 48, 39, 10, 49, 58, 34, 59, 57, 58, 52, 49, 10, 33, 48, 45, 33
        }));
    }

    /**
     * By-name lookup in the host package.
     */
    public static int lookupIdNb() {
        return ResourceLookup.findResourceIdByName(decrypt_string.decrypt(new int[]{
                4602, 142, 142, 165, 155, 138, 138, 158, 149, 141, 148, 150, 149, 155, 158, 159, 136, 165, 147, 153, 149, 148
        }));
    }

    /**
     * By-name lookup in the host package.
     */
    public static int lookupIdO() {
        return ResourceLookup.findResourceIdByName(decrypt_string.decrypt(new int[]{
                43550, 106, 106, 65, 127, 110, 110, 122, 113, 105, 112, 114, 113, 127, 122, 123, 108, 65, 122, 113, 105, 112, 114, 113, 127, 122, 65,
                109, 107, 125, 125, 123, 109, 109
        }));
    }

    /**
     * Uses findResourceIdByType, whose decoded type differs from the by-name helper's.
     */
    public static int lookupIdP() {
        return ResourceLookup.findResourceIdByType(decrypt_string.decrypt(new int[]{
                59112, 156, 156, 183, 137, 152, 152, 140, 135, 159, 134, 132, 135, 137, 140, 141, 154, 183, 134, 135, 156, 129, 142, 129,
                139, 137, 156, 129, 135, 134, 183, 132, 137, 145, 135, 157, 156
        }));
    }

    /**
     * By-name lookup in the host package.
     */
    public static int lookupIdPm() {
        return ResourceLookup.findResourceIdByName(decrypt_string.decrypt(new int[]{
                10431, 203, 203, 224, 222, 207, 207, 219, 208, 200, 209, 211, 208, 222, 219, 218, 205, 224, 219, 208, 200, 209,
                211, 208, 222, 219, 224, 204, 202, 220, 220, 218, 204, 204, 224, 204, 214, 197, 218
        }));
    }

    /**
     * By-name lookup in the host package.
     */
    public static int lookupIdPo() {
        return ResourceLookup.findResourceIdByName(decrypt_string.decrypt(new int[]{
                1346, 54, 54, 29, 35, 50, 50, 38, 45, 53, 44, 46, 45, 35, 38, 39, 48, 29, 38, 39, 49, 33
        }));
    }

    /**
     * By-name lookup in the host package.
     */
    public static int lookupIdQ() {
        return ResourceLookup.findResourceIdByName(decrypt_string.decrypt(new int[]{
                38394, 142, 142, 165, 155, 138, 138, 158, 149, 141, 148, 150, 149, 155, 158, 159, 136, 165, 136, 149, 149, 142
        }));
    }

    /**
     * Searches an explicitly given package through findResourceIdInNamedPackage; the second
     * decoded string is that package, not a type.
     */
    public static int lookupIdSe() {
        return ResourceLookup.findResourceIdInNamedPackage(decrypt_string.decrypt(new int[]{
                672, 211, 212, 193, 212, 255, 211, 217, 211, 255, 196, 207, 215, 206, 204, 207, 193, 196, 255, 196, 207, 206, 197
        }), decrypt_string.decrypt(new int[]{
                32321, 32, 47, 37, 51, 46, 40, 37
        }));
    }

    /**
     * By-name lookup in the host package.
     */
    public static int lookupIdT() {
        return ResourceLookup.findResourceIdByName(decrypt_string.decrypt(new int[]{
                34852, 80, 80, 123, 69, 84, 84, 64, 75, 83, 74, 72, 75, 69, 64, 65, 86, 123, 64, 75, 83, 74, 72, 75, 69, 64, 123, 84, 86, 75, 67,
                86, 65, 87, 87, 123, 74, 65, 83
        }));
    }

    /**
     * Same two-argument form as lookupIdE, name then package, through findResourceIdInPackage.
     */
    public static int lookupIdUt() {
        return ResourceLookup.findResourceIdInPackage(decrypt_string.decrypt(new int[]{
                37000, 252, 237, 240, 252, 219, 225, 242, 237
        }), decrypt_string.decrypt(new int[]{
                574, 95, 80, 90, 76, 81, 87, 90
        }));
    }

    /**
     * Like lookupIdSe, the package is supplied explicitly rather than taken from the app context.
     */
    public static int lookupIdUu() {
        return ResourceLookup.findResourceIdInNamedPackage(decrypt_string.decrypt(new int[]{
                23845, 86, 81, 68, 81, 122, 86, 92, 86, 122, 65, 74, 82, 75, 73, 74, 68, 65
        }), decrypt_string.decrypt(new int[]{
                18839, 246, 249, 243, 229, 248, 254, 243
        }));
    }

    /**
     * Uses findResourceIdByKind, which searches under its own decoded type.
     */
    public static int lookupIdWo() {
        return ResourceLookup.findResourceIdByKind(decrypt_string.decrypt(new int[]{
                61742, 90, 90, 113, 79, 94, 94, 74, 65, 89, 64, 66, 65, 79, 74, 75, 92, 113, 64, 65, 90, 71, 72, 71, 77, 79, 90, 71, 65, 64, 113, 67, 79, 90,
                75, 92, 71, 79, 66, 113, 76, 79, 77, 69, 73, 92, 65, 91, 64, 74, 113, 77, 65, 66, 65, 92
        }));
    }

    /**
     * Like lookupIdSe: explicit package, findResourceIdInNamedPackage.
     */
    public static int lookupIdX() {
        return ResourceLookup.findResourceIdInNamedPackage(decrypt_string.decrypt(new int[]{
                36888, 107, 108, 121, 108, 71, 107, 97, 107, 71, 111, 121, 106, 118, 113, 118, 127
        }), decrypt_string.decrypt(new int[]{
                13738, 203, 196, 206, 216, 197, 195, 206
        }));
    }

    /**
     * Like lookupIdWo, resolved through findResourceIdByKind.
     */
    public static int lookupIdYp() {
        return ResourceLookup.findResourceIdByKind(decrypt_string.decrypt(new int[]{
                27322, 206, 206, 229, 219, 202, 202, 222, 213, 205, 212, 214, 213, 219, 222, 223, 200, 229, 212, 213, 206, 211, 220, 211, 217, 219,
                206, 211, 213, 212, 229, 206, 211, 206, 214, 223, 229, 217, 213, 214, 213, 200
        }));
    }

    /**
     * By-name lookup in the host package.
     */
    public static int lookupIdZ() {
        return ResourceLookup.findResourceIdByName(decrypt_string.decrypt(new int[]{
                34500, 176, 176, 155, 165, 180, 180, 160, 171, 179, 170, 168, 171, 165, 160, 161, 182, 155, 165, 167, 176, 173, 171, 170
        }));
    }
}
