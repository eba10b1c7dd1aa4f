/*
 * Request holding a user id and oil card number; it has setters but no getters.
 */
package com.hg365.model.bean.request;

public class RequestAddOilCards {
    private String userId;
    private String oilCardNum;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOilCardNum(String oilCardNum) {
        this.oilCardNum = oilCardNum;
    }
}
