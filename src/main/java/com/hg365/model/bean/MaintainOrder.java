/*
 * Holds a maintenance-history query order together with the report it produced: the order's money
 * and status, the vehicle's identity and model data, mileage figures, five integer flags and four
 * lists of Records. It is passed between Android components as a Parcelable, so writeToParcel and
 * the Parcel constructor list the same fields in the same order: 21 strings, then 7 ints, then the
 * four typed lists. The order status and the report status are separate codes with separate
 * labels.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * 维保查询订单 and its report. status: 0 待支付, 1 查询中, 2 已完成, 3 已取消; reportStatus: 0 未生成, 1 生成中,
 * 2 已生成 (the report can be opened), 3 生成失败.
 */
public class MaintainOrder implements Parcelable {
    private String orderId;
    private String createTime;
    private String amount;
    private String discount;
    private String reportNo;
    private String licenseplate;
    private String vin;
    private String enginno;
    private String brand;
    private String seriesName;
    private String modelName;
    private String carType;
    private String manufacturer;
    private String makeDate;
    private String displacement;
    private String effluentStandard;
    private String transmissionType;
    /**
     * The repair time, maintenance count and mileage figures are kept as the strings received;
     * nothing here parses or compares them.
     */
    private String lastRepairTime;
    private String mainTainTimes;
    private String mileageEveryYear;
    private String mileageEstimate;
    private int status;
    private int reportStatus;
    /**
     * The five flags are plain ints; this class gives them no labels, so their values are
     * interpreted wherever they are read.
     */
    private int carWaterFlag;
    private int carComponentRecordsFlag;
    private int carConstructRecordsFlag;
    private int carOutsideRecordsFlag;
    private int mileageIsNormalFlag;
    /**
     * Records must be Parcelable with a CREATOR, since these lists are written with writeTypedList
     * and rebuilt with Records.CREATOR.
     */
    private List<Records> normalRecords;
    private List<Records> componentRecords;
    private List<Records> constructRecords;
    private List<Records> outsideRecords;

    /**
     * Labels the order's own status; codes outside 0 to 3 give an empty string.
     */
    public String getStatusString() {
        switch (status) {
            case 0:
                return "待支付";
            case 1:
                return "查询中";
            case 2:
                return "已完成";
            case 3:
                return "已取消";
        }
        return "";
    }

    /**
     * The report code is stored apart from the order status, so the two labels can be shown in any
     * pairing; codes outside 0 to 3 give an empty string.
     */
    public String getReportStatusString() {
        switch (reportStatus) {
            case 0:
                return "未生成";
            case 1:
                return "生成中";
            case 2:
                return "已生成";
            case 3:
                return "生成失败";
        }
        return "";
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAmount() {
        return amount;
    }

    public String getDiscount() {
        return discount;
    }

    public String getReportNo() {
        return reportNo;
    }

    public String getLicenseplate() {
        return licenseplate;
    }

    public String getVin() {
        return vin;
    }

    public String getEnginno() {
        return enginno;
    }

    public String getBrand() {
        return brand;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getCarType() {
        return carType;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getMakeDate() {
        return makeDate;
    }

    public String getDisplacement() {
        return displacement;
    }

    public String getEffluentStandard() {
        return effluentStandard;
    }

    public String getTransmissionType() {
        return transmissionType;
    }

    public String getLastRepairTime() {
        return lastRepairTime;
    }

    public String getMainTainTimes() {
        return mainTainTimes;
    }

    public String getMileageEveryYear() {
        return mileageEveryYear;
    }

    public String getMileageEstimate() {
        return mileageEstimate;
    }

    public int getStatus() {
        return status;
    }

    public int getReportStatus() {
        return reportStatus;
    }

    public int getCarWaterFlag() {
        return carWaterFlag;
    }

    public int getCarComponentRecordsFlag() {
        return carComponentRecordsFlag;
    }

    public int getCarConstructRecordsFlag() {
        return carConstructRecordsFlag;
    }

    public int getCarOutsideRecordsFlag() {
        return carOutsideRecordsFlag;
    }

    public int getMileageIsNormalFlag() {
        return mileageIsNormalFlag;
    }

    /**
     * Returns the list as held, not a copy, and it may be null when a null list was written to the
     * parcel.
     */
    public List<Records> getNormalRecords() {
        return normalRecords;
    }

    public List<Records> getComponentRecords() {
        return componentRecords;
    }

    public List<Records> getConstructRecords() {
        return constructRecords;
    }

    public List<Records> getOutsideRecords() {
        return outsideRecords;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings come first in a fixed order, which the Parcel constructor reads back
        // identically.
        dest.writeString(this.orderId);
        dest.writeString(this.createTime);
        dest.writeString(this.amount);
        dest.writeString(this.discount);
        dest.writeString(this.reportNo);
        dest.writeString(this.licenseplate);
        dest.writeString(this.vin);
        dest.writeString(this.enginno);
        dest.writeString(this.brand);
        dest.writeString(this.seriesName);
        dest.writeString(this.modelName);
        dest.writeString(this.carType);
        dest.writeString(this.manufacturer);
        dest.writeString(this.makeDate);
        dest.writeString(this.displacement);
        dest.writeString(this.effluentStandard);
        dest.writeString(this.transmissionType);
        dest.writeString(this.lastRepairTime);
        dest.writeString(this.mainTainTimes);
        dest.writeString(this.mileageEveryYear);
        dest.writeString(this.mileageEstimate);
        // The seven ints follow the strings; a new field has to be added at the same place in both
        // methods, or every later read shifts.
        dest.writeInt(this.status);
        dest.writeInt(this.reportStatus);
        dest.writeInt(this.carWaterFlag);
        dest.writeInt(this.carComponentRecordsFlag);
        dest.writeInt(this.carConstructRecordsFlag);
        dest.writeInt(this.carOutsideRecordsFlag);
        dest.writeInt(this.mileageIsNormalFlag);
        // writeTypedList writes a null list as a marker that createTypedArrayList turns back into
        // null, so empty and missing lists stay distinct after a round trip.
        dest.writeTypedList(this.normalRecords);
        dest.writeTypedList(this.componentRecords);
        dest.writeTypedList(this.constructRecords);
        dest.writeTypedList(this.outsideRecords);
    }

    /**
     * Leaves every string and list null and every int 0, so a fresh order reads as status 0 (待支付)
     * with report status 未生成.
     */
    public MaintainOrder() {
    }

    protected MaintainOrder(Parcel in) {
        this.orderId = in.readString();
        this.createTime = in.readString();
        this.amount = in.readString();
        this.discount = in.readString();
        this.reportNo = in.readString();
        this.licenseplate = in.readString();
        this.vin = in.readString();
        this.enginno = in.readString();
        this.brand = in.readString();
        this.seriesName = in.readString();
        this.modelName = in.readString();
        this.carType = in.readString();
        this.manufacturer = in.readString();
        this.makeDate = in.readString();
        this.displacement = in.readString();
        this.effluentStandard = in.readString();
        this.transmissionType = in.readString();
        this.lastRepairTime = in.readString();
        this.mainTainTimes = in.readString();
        this.mileageEveryYear = in.readString();
        this.mileageEstimate = in.readString();
        // The int reads start right after the 21st string, matching writeToParcel.
        this.status = in.readInt();
        this.reportStatus = in.readInt();
        this.carWaterFlag = in.readInt();
        this.carComponentRecordsFlag = in.readInt();
        this.carConstructRecordsFlag = in.readInt();
        this.carOutsideRecordsFlag = in.readInt();
        this.mileageIsNormalFlag = in.readInt();
        // Each list is rebuilt with Records.CREATOR, which has to read exactly what Records
        // writes.
        this.normalRecords = in.createTypedArrayList(Records.CREATOR);
        this.componentRecords = in.createTypedArrayList(Records.CREATOR);
        this.constructRecords = in.createTypedArrayList(Records.CREATOR);
        this.outsideRecords = in.createTypedArrayList(Records.CREATOR);
    }

    /**
     * Android finds this static field by name to rebuild the object; newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<MaintainOrder> CREATOR = new Creator<MaintainOrder>() {
        @Override
        public MaintainOrder createFromParcel(Parcel source) {
            return new MaintainOrder(source);
        }

        @Override
        public MaintainOrder[] newArray(int size) {
            return new MaintainOrder[size];
        }
    };
}
