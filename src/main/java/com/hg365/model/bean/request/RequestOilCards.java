/*
 * Request body that extends RequestOilCardsBase with one integer field, usedType, which stays zero
 * until set.
 */
package com.hg365.model.bean.request;

public class RequestOilCards extends RequestOilCardsBase {

    private int usedType;

    public int getUsedType() {
        return usedType;
    }

    public void setUsedType(int usedType) {
        this.usedType = usedType;
    }
}
