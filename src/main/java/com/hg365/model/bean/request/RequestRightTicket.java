/*
 * Request with setters only, for a user id and an int canUse that defaults to 0.
 */
package com.hg365.model.bean.request;

public class RequestRightTicket {
    private String userId;
    private int canUse;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCanUse(int canUse) {
        this.canUse = canUse;
    }
}
