/*
 * Models one roadside rescue order: vehicle, reporter and location details, coded rescue, incident
 * and order-status values, and the order identifiers, carried between Android components as a
 * Parcel. Three display methods turn the integer codes into fixed Chinese labels and fall back to
 * a placeholder for codes they don't list. writeToParcel and the protected Parcel constructor must
 * keep the same field order and types. That order starts with createTime2, which is declared
 * further down than the other fields. Integer fields are 0 on a new object, and this changes what
 * the label methods return.
 */
package com.hg365.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RoadSideRescueOrder implements Parcelable {
    private String id;// id
    private String channel;//渠道
    private String vehicleNo;// 车辆号码 	string	必填
    private String vinNo;// 车架号 	string	必填
    private String reporterName; // 报案人 string	必填
    private String reporterPhone;	// 报案人联系方式 	string	必填
    /**
     * Kept and parceled as a plain int; unlike rescueType, incidentType and orderStatus, it has no
     * label method in this class.
     */
    private int vehicleType;// 车辆种类 	integer	必填
    private int roadsection; // 所在路段 	integer	必填
    private String caseLocation;// 案发地点 	String	必填
    private int rescueType;//救援类型	Number	必填 ‘2’:’搭电’, ‘3’:’换胎’, ‘4’:’燃油配送’, ‘5’:’非事故拖车’, ‘6’:’事故拖车’, ‘7’:’非吊车救援’, ‘8’:’吊车救援
    private int incidentType;//出险类型	Number	必填 0非事故救援 1事故救援
    private String policyNumber; // 保单报案号		必填
    private String caseState; //省 '广东省' 北京市
    private String caseCity; //'市  深圳市
    private String caseCounty; //区县 南山区
    private String localresult; // 配置查询本地坐标返回字段信息
    private String createTime;// 创建时间
    private String userId ;// 用户Id 	string	必填
    private int orderStatus; // 1待处理、 2待派单  3已改派  4 调度中  5 已接单  6已取消  7 已到达 8已完成
    private int status; //状态
    private String destination ; // 目的地
    private String orderNo ;// 系统订单号

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getVinNo() {
        return vinNo;
    }

    public void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }

    public String getReporterName() {
        return reporterName;
    }

    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    public String getReporterPhone() {
        return reporterPhone;
    }

    public void setReporterPhone(String reporterPhone) {
        this.reporterPhone = reporterPhone;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public int getRoadsection() {
        return roadsection;
    }

    public void setRoadsection(int roadsection) {
        this.roadsection = roadsection;
    }

    public String getCaseLocation() {
        return caseLocation;
    }

    public void setCaseLocation(String caseLocation) {
        this.caseLocation = caseLocation;
    }

    public int getRescueType() {
        return rescueType;
    }


    /**
     * Chains equality checks over rescueType. Codes 2 through 8 each map to their own label, and
     * anything else falls to "未知", including the 0 of an object whose rescueType was never set.
     * For example, rescueType 5 returns "非事故拖车", while 1 or 9 reach the final else.
     */
    public String getRescueTypeString(){
        if(this.rescueType==2){
            return "搭电";
        }else if(this.rescueType==3){
            return "换胎";
        }else if(this.rescueType==4){
            return "燃油配送";
        }else if(this.rescueType==5){
            return "非事故拖车";
        }else if(this.rescueType==6){
            return "事故拖车";
        }else if(this.rescueType==7){
            return "非吊车救援";
        }else if(this.rescueType==8){
            return "吊车救援";
        }else{
            return "未知";
        }
    }

    /**
     * Only 0 and 1 have labels, and every other value returns an empty string. Because the int
     * field starts at 0, an order whose incidentType was never set or parceled still reads as
     * "非事故" rather than as empty.
     */
    public String getIncidentTypeString(){
        if(this.incidentType==0){
            return "非事故";
        }else if(this.incidentType==1){
            return "事故";
        }
        return "";
    }

    /**
     * Switches over orderStatus and gives each of the codes 1 to 8 its own label. The value 0,
     * which is what an order holds before any setter or parcel read, and any code above 8 hit
     * default and return an empty string, so a view showing this prints nothing for them.
     */
    public String getOrderStatusString(){
            switch (this.orderStatus){

                case 1:
                    return "待处理";
                case 2:
                    return "待派单";
                case 3:
                    return "已改派";
                case 4:
                    return "调度中";
                case 5:
                    return "已接单";
                case 6:
                    return "已取消";
                case 7:
                    return "已到达";
                case 8:
                    return "已完成";
                default:
                    return "";
            }

    }

    /**
     * createTime2 is a second creation-time string beside createTime. This class never derives one
     * from the other, so each must be set on its own.
     */
    public String getCreateTime2() {
        return createTime2;
    }

    public void setCreateTime2(String createTime2) {
        this.createTime2 = createTime2;
    }

    /**
     * Declared among the methods rather than with the other fields, yet it is the first value
     * written to and read from the parcel.
     */
    private String createTime2;

    public void setRescueType(int rescueType) {
        this.rescueType = rescueType;
    }

    public int getIncidentType() {
        return incidentType;
    }

    public void setIncidentType(int incidentType) {
        this.incidentType = incidentType;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public String getCaseState() {
        return caseState;
    }

    public void setCaseState(String caseState) {
        this.caseState = caseState;
    }

    public String getCaseCity() {
        return caseCity;
    }

    public void setCaseCity(String caseCity) {
        this.caseCity = caseCity;
    }

    public String getCaseCounty() {
        return caseCounty;
    }

    public void setCaseCounty(String caseCounty) {
        this.caseCounty = caseCounty;
    }

    public String getLocalresult() {
        return localresult;
    }

    public void setLocalresult(String localresult) {
        this.localresult = localresult;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * A separate int from orderStatus, with no label method. In the parcel it comes right after
     * orderStatus.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }


    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 23 values, strings and ints interleaved, in an order the Parcel constructor must
     * mirror position by position. An int read back with readString, or a single skipped field,
     * misaligns every value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime2);
        dest.writeString(this.id);
        dest.writeString(this.channel);
        dest.writeString(this.vehicleNo);
        dest.writeString(this.vinNo);
        dest.writeString(this.reporterName);
        dest.writeString(this.reporterPhone);
        dest.writeInt(this.vehicleType);
        dest.writeInt(this.roadsection);
        dest.writeString(this.caseLocation);
        dest.writeInt(this.rescueType);
        dest.writeInt(this.incidentType);
        dest.writeString(this.policyNumber);
        dest.writeString(this.caseState);
        dest.writeString(this.caseCity);
        dest.writeString(this.caseCounty);
        dest.writeString(this.localresult);
        dest.writeString(this.createTime);
        dest.writeString(this.userId);
        dest.writeInt(this.orderStatus);
        dest.writeInt(this.status);
        dest.writeString(this.destination);
        dest.writeString(this.orderNo);
    }

    /**
     * Empty constructor for building an order through setters; ints start at 0 and strings at
     * null.
     */
    public RoadSideRescueOrder() {
    }

    /**
     * Mirrors writeToParcel exactly: createTime2 first, then id through orderNo, with readInt at
     * the same six positions where writeInt was used.
     */
    protected RoadSideRescueOrder(Parcel in) {
        this.createTime2 = in.readString();
        this.id = in.readString();
        this.channel = in.readString();
        this.vehicleNo = in.readString();
        this.vinNo = in.readString();
        this.reporterName = in.readString();
        this.reporterPhone = in.readString();
        this.vehicleType = in.readInt();
        this.roadsection = in.readInt();
        this.caseLocation = in.readString();
        this.rescueType = in.readInt();
        this.incidentType = in.readInt();
        this.policyNumber = in.readString();
        this.caseState = in.readString();
        this.caseCity = in.readString();
        this.caseCounty = in.readString();
        this.localresult = in.readString();
        this.createTime = in.readString();
        this.userId = in.readString();
        this.orderStatus = in.readInt();
        this.status = in.readInt();
        this.destination = in.readString();
        this.orderNo = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild orders from a Parcel. createFromParcel
     * calls the protected constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<RoadSideRescueOrder> CREATOR
            = new Parcelable.Creator<RoadSideRescueOrder>() {
        public RoadSideRescueOrder createFromParcel(Parcel source) {
            return new RoadSideRescueOrder(source);
        }

        public RoadSideRescueOrder[] newArray(int size) {
            return new RoadSideRescueOrder[size];
        }
    };
}
