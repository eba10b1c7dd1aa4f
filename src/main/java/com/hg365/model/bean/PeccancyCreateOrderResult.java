package com.hg365.model.bean;

/**
 * 新订单 (or a cancelled one): its id and status.
 */
public class PeccancyCreateOrderResult {
    private String orderId;
    private int status;

    public String getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }
}
