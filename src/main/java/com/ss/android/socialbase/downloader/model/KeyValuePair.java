/*
 * Holds an immutable name/value string pair that can be sent through a Parcel and sorted. Ordering
 * uses the name alone, while equals and hashCode use both fields. So two pairs with the same name
 * and different values compare as 0 yet are not equal.
 */
package com.ss.android.socialbase.downloader.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.common.decrypt_string;

public class KeyValuePair implements Parcelable, Comparable {
    public static final Parcelable.Creator<KeyValuePair> CREATOR = new Parcelable.Creator<KeyValuePair>() {
        public KeyValuePair createFromParcel(Parcel parcel) {
            return new KeyValuePair(parcel);
        }

        public KeyValuePair[] newArray(int i) {
            return new KeyValuePair[i];
        }
    };

    private final String name;
    private final String value;

    /**
     * Any object that is not a KeyValuePair sorts after this one. Equal names, both null included,
     * give 0, and a null own name sorts first. A null name on the other side only reaches
     * String.compareTo and throws NullPointerException. Otherwise the String result is reduced to
     * -1, 0 or 1.
     */
    public int compareTo(Object other) {
        if (other instanceof KeyValuePair) {
            if (TextUtils.equals(this.name, ((KeyValuePair) other).getName())) {
                return 0;
            }
            String ownName = this.name;
            if (ownName == null) {
                return -1;
            }
            int result = ownName.compareTo(((KeyValuePair) other).getName());
            if (result > 0) {
                return 1;
            }
            if (result < 0) {
                return -1;
            }
            return 0;
        }
        return 1;
    }

    public boolean equals(Object par) {
        if (this == par) {
            return true;
        }
        if (par == null || getClass() != par.getClass()) {
            return false;
        }
        KeyValuePair keyValuePair = (KeyValuePair) par;
        return TextUtils.equals(this.name, keyValuePair.name) && TextUtils.equals(this.value, keyValuePair.value);
    }

    /**
     * Combines both fields as 31 times the name hash plus the value hash, counting null as 0. This
     * stays consistent with the null-tolerant TextUtils comparison in equals.
     */
    public int hashCode() {
        String ownName = this.name;
        int hashCode = (ownName != null ? ownName.hashCode() : 0) * 31;
        String ownValue = this.value;
        return hashCode + (ownValue != null ? ownValue.hashCode() : 0);
    }

    public String getName() {
        return this.name;
    }

    public String toString() {
        String prefix = decrypt_string.decrypt(new int[] {45648, 24, 36, 36, 32, 24, 53, 49, 52, 53, 34, 43, 62, 49, 61, 53, 109, 119});
        return prefix + this.name + '\'' + decrypt_string.decrypt(new int[] {14083, 47, 35, 117, 98, 111, 118, 102, 62, 36}) + this.value + '\'' + '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The name is written before the value, which is the order the Parcel constructor reads
        // them back.
        parcel.writeString(this.name);
        parcel.writeString(this.value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getValue() {
        return this.value;
    }

    public KeyValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public KeyValuePair(Parcel parcel) {
        this.name = parcel.readString();
        this.value = parcel.readString();
    }
}
