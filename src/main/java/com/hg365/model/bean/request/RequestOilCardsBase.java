/*
 * Request with setters only for a user id and card id; RequestOilCards is assignable to it.
 */
package com.hg365.model.bean.request;

public class RequestOilCardsBase {
    private String userId;
    private String id;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setId(String id) {
        this.id = id;
    }
}
