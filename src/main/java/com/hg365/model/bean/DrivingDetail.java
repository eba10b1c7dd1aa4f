/*
 * Carries one chauffeur order's detail: addresses, passenger and caller phone numbers, booking and
 * creation times, the amount, discount and final price, and a status code. Prices and times stay
 * strings as received, so any arithmetic or date parsing is left to callers.
 */
package com.hg365.model.bean;

/**
 * 代驾订单详情. status as DrivingItem has it.
 */
public class DrivingDetail {
    private String orderNo;
    private String fromAddress;
    private String toAddress;
    private String passengerName;
    private String passengerMobile;
    private String proxyCallMobile;
    private String bookingTime;
    private String createTime;
    private String amount;
    private String discount;
    private String finalPrice;
    private int status;

    /**
     * Status codes run from -3 to 6, with negative codes for refunded, closed and still-booking
     * orders and 0 for awaiting payment; any other code gives an empty label.
     */
    public String getStatusString() {
        switch (status) {
            case -3:
                return "已退款";
            case -2:
                return "订单关闭";
            case -1:
                return "预约中";
            case 0:
                return "待支付";
            case 1:
                return "已预约";
            case 2:
                return "已接单";
            case 3:
                return "已到达";
            case 4:
                return "已出发";
            case 5:
                return "已完成";
            case 6:
                return "已取消";
        }
        return "";
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getPassengerMobile() {
        return passengerMobile;
    }

    public String getProxyCallMobile() {
        return proxyCallMobile;
    }

    public String getBookingTime() {
        return bookingTime;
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

    public String getFinalPrice() {
        return finalPrice;
    }

    public int getStatus() {
        return status;
    }
}
