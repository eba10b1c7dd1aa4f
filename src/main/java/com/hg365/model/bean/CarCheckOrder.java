/*
 * Holds one annual-inspection order as read from the backend, with its prices, address, document
 * images and status code. It turns that status into a label and into the actions the order screens
 * may offer.
 */
package com.hg365.model.bean;

/**
 * 年检代办订单. status: 100 待支付 (as a new order's result tells), 1 办理中, 2 待补件, 3 已完成, 4 已取消;
 * spInfo names the documents still wanted.
 */
public class CarCheckOrder {
    private String id;
    private String carNum;
    private String checkType;
    private String price;
    private String cash;
    private String discount;
    private String createDate;
    private String address;
    private String addressDetail;
    private String idCard;
    private String certificatePic1;
    private String certificatePic2;
    private String insurancePic;
    private String spInfo;
    private int status;

    /**
     * Maps the status code to its label; any code other than 100 and 1 to 4 yields an empty
     * string, so an unexpected status shows no label instead of failing.
     */
    public String getStatusString() {
        switch (status) {
            case 100:
                return "待支付";
            case 1:
                return "办理中";
            case 2:
                return "待补件";
            case 3:
                return "已完成";
            case 4:
                return "已取消";
        }
        return "";
    }

    /**
     * Paying and cancelling are both allowed only while the order awaits payment (status 100).
     */
    public boolean canPay() {
        return status == 100;
    }

    public boolean canCancelOrder() {
        return status == 100;
    }

    /**
     * Documents can be supplied again only in status 2.
     */
    public boolean canSupplementary() {
        return status == 2;
    }

    public String getId() {
        return id;
    }

    public String getCarNum() {
        return carNum;
    }

    public String getCheckType() {
        return checkType;
    }

    public String getPrice() {
        return price;
    }

    public String getCash() {
        return cash;
    }

    public String getDiscount() {
        return discount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getCertificatePic1() {
        return certificatePic1;
    }

    public String getCertificatePic2() {
        return certificatePic2;
    }

    public String getInsurancePic() {
        return insurancePic;
    }

    public String getSpInfo() {
        return spInfo;
    }

    public int getStatus() {
        return status;
    }
}
