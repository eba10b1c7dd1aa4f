/*
 * Adds no fields to StoreOrder. Its constructors and CREATOR only delegate, so the parcel layout
 * is StoreOrder's, and unparcelling through CREATOR gives back a SecurityCheckOrder rather than a
 * plain StoreOrder.
 */
package com.hg365.model.bean;

import android.os.Parcel;

/**
 * 安检订单 at a store. The fields are StoreOrder's.
 */
public class SecurityCheckOrder extends StoreOrder {

    public SecurityCheckOrder() {
    }

    protected SecurityCheckOrder(Parcel in) {
        super(in);
    }

    public static final Creator<SecurityCheckOrder> CREATOR = new Creator<SecurityCheckOrder>() {
        @Override
        public SecurityCheckOrder createFromParcel(Parcel source) {
            return new SecurityCheckOrder(source);
        }

        @Override
        public SecurityCheckOrder[] newArray(int size) {
            return new SecurityCheckOrder[size];
        }
    };
}
