/*
 * Describes a navigation bar section: a NavBarConfig of integer layout settings, a list of
 * NavBarInfo entries each with a picture, link and name, and top-level picture, link and name
 * strings. NavBar parcels the config with writeParcelable and the entries with writeTypedList. Its
 * Parcel constructor reads them back in the same sequence, using each nested type's CREATOR.
 * showPicPerLine exists twice, as a string here and as an int in the config, and the two are
 * parceled independently.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class NavBar implements Parcelable {
  public NavBarConfig navBarConfig;
  /**
   * This field is separate from navBarConfig.showPicPerLine; nothing in this class copies one into
   * the other.
   */
  public String showPicPerLine;
  public ArrayList<NavBarInfo> navBarList;
  public String navNarName;
  public String linkUrl;
  public String picUrl;

  public NavBar() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Layout settings held as ints.
   */
  public static class NavBarConfig implements Parcelable {
    public int showPicPerLine;
    public int line;

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // Written as two ints in order; NavBarConfig(Parcel) must read showPicPerLine first, then
      // line.
      dest.writeInt(this.showPicPerLine);
      dest.writeInt(this.line);
    }

    public NavBarConfig() {
    }

    protected NavBarConfig(Parcel in) {
      this.showPicPerLine = in.readInt();
      this.line = in.readInt();
    }

    public static final Creator<NavBarConfig> CREATOR = new Creator<NavBarConfig>() {
      @Override
      public NavBarConfig createFromParcel(Parcel source) {
        return new NavBarConfig(source);
      }

      @Override
      public NavBarConfig[] newArray(int size) {
        return new NavBarConfig[size];
      }
    };
  }

  public static class NavBarInfo implements Parcelable {
    public String picUrl;
    public String linkUrl;
    public String navNarName;

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.picUrl);
      dest.writeString(this.linkUrl);
      dest.writeString(this.navNarName);
    }

    public NavBarInfo() {
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them.
     */
    protected NavBarInfo(Parcel in) {
      this.picUrl = in.readString();
      this.linkUrl = in.readString();
      this.navNarName = in.readString();
    }

    public static final Creator<NavBarInfo> CREATOR = new Creator<NavBarInfo>() {
      @Override
      public NavBarInfo createFromParcel(Parcel source) {
        return new NavBarInfo(source);
      }

      @Override
      public NavBarInfo[] newArray(int size) {
        return new NavBarInfo[size];
      }
    };
  }


  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null config or list still parcels: each is written as a null marker and comes back null
    // from readParcelable or createTypedArrayList.
    dest.writeParcelable(this.navBarConfig, flags);
    dest.writeString(this.showPicPerLine);
    dest.writeTypedList(this.navBarList);
    dest.writeString(this.navNarName);
    dest.writeString(this.linkUrl);
    dest.writeString(this.picUrl);
  }

  protected NavBar(Parcel in) {
    // Passing NavBarConfig's class loader lets the Parcel create the nested type.
    this.navBarConfig = in.readParcelable(NavBarConfig.class.getClassLoader());
    this.showPicPerLine = in.readString();
    this.navBarList = in.createTypedArrayList(NavBarInfo.CREATOR);
    this.navNarName = in.readString();
    this.linkUrl = in.readString();
    this.picUrl = in.readString();
  }

  public static final Creator<NavBar> CREATOR = new Creator<NavBar>() {
    @Override
    public NavBar createFromParcel(Parcel source) {
      return new NavBar(source);
    }

    @Override
    public NavBar[] newArray(int size) {
      return new NavBar[size];
    }
  };
}
