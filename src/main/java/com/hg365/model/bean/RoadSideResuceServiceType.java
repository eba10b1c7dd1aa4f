package com.hg365.model.bean;

/**
 * 救援服务类型 (the app reads none of it).
 */
public class RoadSideResuceServiceType {
}
