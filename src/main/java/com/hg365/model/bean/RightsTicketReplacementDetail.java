/*
 * Holds the detail of one benefit buy-back: a bank card number, the xdsj text, the status code and
 * the nested item being returned. The status label comes from
 * RightsTicketReplacementRecord.statusString, so both classes show the same text for a given code.
 */
package com.hg365.model.bean;

/**
 * 权益回收详情. status as RightsTicketReplacementRecord has it.
 */
public class RightsTicketReplacementDetail {
    private String bankCardNum;
    private String xdsj;
    private int status;
    private RightsItem rightsItem;

    /**
     * Delegates rather than keeping its own switch, so the labels are defined in one place.
     */
    public String getStatusString() {
        return RightsTicketReplacementRecord.statusString(status);
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public String getXdsj() {
        return xdsj;
    }

    public int getStatus() {
        return status;
    }

    public RightsItem getRightsItem() {
        return rightsItem;
    }

    /**
     * Declared static, so instances exist apart from any outer object; cost and returnPrice are
     * strings, and nothing here does arithmetic with them.
     */
    public static class RightsItem {
        private String name;
        private String code;
        private String orderId;
        private String serviceName;
        private String projectName;
        private String useCondition;
        private String cost;
        private String returnPrice;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getUseCondition() {
            return useCondition;
        }

        public String getCost() {
            return cost;
        }

        public String getReturnPrice() {
            return returnPrice;
        }
    }
}
