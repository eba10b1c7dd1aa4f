/*
 * Read-only bean for a rights recovery record: nothing in this class assigns the fields, and
 * getStatusString passes the int status to statusString to get its label.
 */
package com.hg365.model.bean;

/**
 * 权益回收记录. status: 0 审核中, 1 已打款, 2 已驳回.
 */
public class RightsTicketReplacementRecord {
    private String id;
    private String name;
    private String returnPrice;
    private String xdsj;
    private int status;

    public String getStatusString() {
        return statusString(status);
    }

    /**
     * Static, so a label can be computed from a bare code; for example 1 gives 已打款, and 7 falls
     * through the switch to the empty string.
     */
    static String statusString(int status) {
        switch (status) {
            case 0:
                return "审核中";
            case 1:
                return "已打款";
            case 2:
                return "已驳回";
        }
        return "";
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getReturnPrice() {
        return returnPrice;
    }

    public String getXdsj() {
        return xdsj;
    }

    public int getStatus() {
        return status;
    }
}
