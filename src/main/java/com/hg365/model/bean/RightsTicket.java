/*
 * Holds one rights ticket's text fields and an int status with getters and setters, and maps the
 * status to a Chinese label through getStatusString. Fields are declared in scattered places, but
 * writeToParcel fixes the Parcelable wire format. It writes the first seven strings in declaration
 * order, then marketPrice and expiryDate, then status as an int. The protected Parcel constructor
 * reads them back in that same order.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RightsTicket implements Parcelable {
    private String id;
    private String name;
    private String projectName;
    private String dqsj;
    private String useCondition;
    private String serviceName;
    private String serviceProject;

    public String getDqsj() {
        return dqsj;
    }

    /**
     * marketPrice is declared further down; Java lets a method use a field declared later in the
     * class.
     */
    public String getMarketPrice() {
        return marketPrice;
    }

    public void setDqsj(String dqsj) {
        this.dqsj = dqsj;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Checks codes 0 through 5 in turn and returns a fixed label for each. Any other value, such
     * as 6 or -1, gets the fixed fallback label instead of the number, unlike
     * PeccancyOrderDetail.getStatusString, which echoes the code.
     */
    public String getStatusString(){
        if (status == 0) {
            return "可使用";
        }else if (status == 1) {
            return "已冻结";
        }else if (status == 2) {
            return "已作废";
        }else if (status == 3) {
            return "已过期";
        }else if (status == 4){
            return "已使用";
        }else if (status==5){
            return "已回收";
        }
        return "未知";
    }

    private String marketPrice;
    private String expiryDate;

    public String getUseCondition() {
        return useCondition;
    }

    public void setUseCondition(String useCondition) {
        this.useCondition = useCondition;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServiceProject() {
        return serviceProject;
    }

    public void setServiceProject(String serviceProject) {
        this.serviceProject = serviceProject;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Declared after the methods that use it; its place in the class does not affect the parcel
     * layout, which puts it last.
     */
    private int status;

    /**
     * A fresh ticket has status 0, which getStatusString reports with its first label.
     */
    public RightsTicket() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.projectName);
        dest.writeString(this.dqsj);
        dest.writeString(this.useCondition);
        dest.writeString(this.serviceName);
        dest.writeString(this.serviceProject);
        dest.writeString(this.marketPrice);
        dest.writeString(this.expiryDate);
        // The only int in the stream, written last; the constructor must read it with readInt
        // after expiryDate.
        dest.writeInt(this.status);
    }

    protected RightsTicket(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.projectName = in.readString();
        this.dqsj = in.readString();
        this.useCondition = in.readString();
        this.serviceName = in.readString();
        this.serviceProject = in.readString();
        this.marketPrice = in.readString();
        this.expiryDate = in.readString();
        this.status = in.readInt();
    }

    /**
     * Lets Android rebuild tickets through the protected constructor; newArray returns null-filled
     * arrays.
     */
    public static final Creator<RightsTicket> CREATOR = new Creator<RightsTicket>() {
        @Override
        public RightsTicket createFromParcel(Parcel source) {
            return new RightsTicket(source);
        }

        @Override
        public RightsTicket[] newArray(int size) {
            return new RightsTicket[size];
        }
    };
}
