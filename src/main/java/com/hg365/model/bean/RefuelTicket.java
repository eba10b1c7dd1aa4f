/*
 * Holds one refuelling benefit as read from the backend: its id, service and project names, usage
 * condition, dqsj text and status code.
 */
package com.hg365.model.bean;

/**
 * 加油权益. status 0 can be used; dqsj is the last day.
 */
public class RefuelTicket {
    private String id;
    private String serviceName;
    private String projectName;
    private String useCondition;
    private String dqsj;
    /**
     * Only the raw code is kept, and this class has no label method for it.
     */
    private int status;

    public String getId() {
        return id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getUseCondition() {
        return useCondition;
    }

    public String getDqsj() {
        return dqsj;
    }

    public int getStatus() {
        return status;
    }
}
