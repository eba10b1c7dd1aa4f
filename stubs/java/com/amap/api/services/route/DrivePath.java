// Stand-in for AMap search SDK com.amap.api.services.route.DrivePath: one route, length in metres and its steps.
package com.amap.api.services.route;

import java.util.List;

public class DrivePath {
    private final float distance;
    private final List<DriveStep> steps;

    DrivePath(float distance, List<DriveStep> steps) {
        this.distance = distance;
        this.steps = steps;
    }

    public float getDistance() {
        return distance;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }
}
