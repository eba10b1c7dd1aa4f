package com.hg365.model.bean;

/**
 * 救援权益 (the app reads none of it).
 */
public class RoadSideRightTicket {
}
