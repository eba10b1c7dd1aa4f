package com.hg365.model.bean;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

/** The driving order's status labels, read from the server's JSON as the list and the detail get it. */
public class DrivingStatusTest {
    private final Gson gson = new Gson();

    @Test
    public void acceptedAndArrivedOrdersShowTheirOwnStage() {
        assertEquals("已接单", gson.fromJson("{\"status\":2}", DrivingItem.class).getStatusString());
        assertEquals("已接单", gson.fromJson("{\"status\":2}", DrivingDetail.class).getStatusString());
        assertEquals("已到达", gson.fromJson("{\"status\":3}", DrivingItem.class).getStatusString());
        assertEquals("已到达", gson.fromJson("{\"status\":3}", DrivingDetail.class).getStatusString());
    }
}
