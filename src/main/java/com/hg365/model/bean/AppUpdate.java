/*
 * Holds a published release's version text, its list of change lines and its package location, and
 * carries them between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order, because a Parcel is read back in exactly the order
 * it was written; Android uses CREATOR to rebuild the object.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * 最新版本: its number, what changed, and where the package is.
 */
public class AppUpdate implements Parcelable {
    private String version;
    private ArrayList<String> descVs;
    private String downLoadUrl;

    public String getVersion() {
        return version;
    }

    public ArrayList<String> getDescVs() {
        return descVs;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.version);
        dest.writeStringList(this.descVs);
        dest.writeString(this.downLoadUrl);
    }

    public AppUpdate() {
    }

    protected AppUpdate(Parcel in) {
        this.version = in.readString();
        // createStringArrayList pairs with writeStringList, so a null list that was written comes
        // back as null rather than empty.
        this.descVs = in.createStringArrayList();
        this.downLoadUrl = in.readString();
    }

    public static final Creator<AppUpdate> CREATOR = new Creator<AppUpdate>() {
        @Override
        public AppUpdate createFromParcel(Parcel source) {
            return new AppUpdate(source);
        }

        @Override
        public AppUpdate[] newArray(int size) {
            return new AppUpdate[size];
        }
    };
}
