/*
 * Models a store with its contact, location, opening hours and order count, plus a nested
 * ChannelService that groups a service project name with a list of ServiceItem entries. All three
 * types are Parcelable. HotStore writes its scalar fields and then hands channelService to
 * writeParcelable. ChannelService writes its list with writeTypedList, and ServiceItem parcels
 * each element. Each Parcel constructor reads in exactly its own writeToParcel order, so the
 * nesting round-trips depth first.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HotStore implements Parcelable {
  public String storeId;
  public String picUrl;
  /**
   * The empty-string default applies only to the no-arg constructor; the Parcel constructor
   * replaces it with whatever was written, including null.
   */
  public String storeName = "";
  public String businessHours;
  public String addressDetail;
  public String distance;
  public int storeOrderNum;
  public String contactNumber;
  public String lat;
  public String lng;
  public ChannelService channelService;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.storeId);
    dest.writeString(this.picUrl);
    dest.writeString(this.storeName);
    dest.writeString(this.businessHours);
    dest.writeString(this.addressDetail);
    dest.writeString(this.distance);
    // storeOrderNum is the only int here, written between distance and contactNumber; the Parcel
    // constructor reads it at the same position.
    dest.writeInt(this.storeOrderNum);
    dest.writeString(this.contactNumber);
    dest.writeString(this.lat);
    dest.writeString(this.lng);
    // A null channelService is written as a null marker and read back as null, so receivers still
    // need to check it.
    dest.writeParcelable(this.channelService, flags);
  }

  public HotStore() {
  }

  protected HotStore(Parcel in) {
    this.storeId = in.readString();
    this.picUrl = in.readString();
    this.storeName = in.readString();
    this.businessHours = in.readString();
    this.addressDetail = in.readString();
    this.distance = in.readString();
    this.storeOrderNum = in.readInt();
    this.contactNumber = in.readString();
    this.lat = in.readString();
    this.lng = in.readString();
    // The class loader lets the Parcel find ChannelService when it creates the nested object.
    this.channelService = in.readParcelable(ChannelService.class.getClassLoader());
  }

  public static final Creator<HotStore> CREATOR = new Creator<HotStore>() {
    @Override
    public HotStore createFromParcel(Parcel source) {
      return new HotStore(source);
    }

    @Override
    public HotStore[] newArray(int size) {
      return new HotStore[size];
    }
  };

  public static class ChannelService implements Parcelable {
    public String serviceProject;
    /**
     * Package-private, so only code in this package can replace it; callers elsewhere reach it
     * through getServiceItemList, which returns null if no list was set.
     */
    ArrayList<ServiceItem> serviceItemList;

    public ArrayList<ServiceItem> getServiceItemList() {
      return serviceItemList;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.serviceProject);
      dest.writeTypedList(this.serviceItemList);
    }

    public ChannelService() {
    }

    protected ChannelService(Parcel in) {
      this.serviceProject = in.readString();
      // createTypedArrayList builds each element with ServiceItem.CREATOR and returns null if a
      // null list was written.
      this.serviceItemList = in.createTypedArrayList(ServiceItem.CREATOR);
    }

    public static final Creator<ChannelService> CREATOR = new Creator<ChannelService>() {
      @Override
      public ChannelService createFromParcel(Parcel source) {
        return new ChannelService(source);
      }

      @Override
      public ChannelService[] newArray(int size) {
        return new ChannelService[size];
      }
    };
  }

  public static class ServiceItem implements Parcelable {
    public String serviceId;
    public String serviceName;
    public String servicePrice;
    public String serviceDetail;

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.serviceId);
      dest.writeString(this.serviceName);
      dest.writeString(this.servicePrice);
      dest.writeString(this.serviceDetail);
    }

    public ServiceItem() {
    }

    protected ServiceItem(Parcel in) {
      this.serviceId = in.readString();
      this.serviceName = in.readString();
      this.servicePrice = in.readString();
      this.serviceDetail = in.readString();
    }

    public static final Creator<ServiceItem> CREATOR = new Creator<ServiceItem>() {
      @Override
      public ServiceItem createFromParcel(Parcel source) {
        return new ServiceItem(source);
      }

      @Override
      public ServiceItem[] newArray(int size) {
        return new ServiceItem[size];
      }
    };
  }
}
