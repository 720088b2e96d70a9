/*
 * Carries one teacher's id, name, face URL, company, position, fan count and follow flag. Only the
 * follow flag has a setter here, so it is the only field that can change after the object is
 * filled.
 */
package com.obtetix.mindcherish.update.dialog;

public class TeacherBean {

    private String tearcherId;
    private String name;
    private String faceUrl;
    private String company;
    private String position;
    private int fans;
    /**
     * This flag is an int, not a boolean; this class does not limit which values it takes.
     */
    private int hasAttention;

    public String getTearcherId() {
        return tearcherId;
    }

    public String getName() {
        return name;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getCompany() {
        return company;
    }

    public String getPosition() {
        return position;
    }

    public int getFans() {
        return fans;
    }

    public int getHasAttention() {
        return hasAttention;
    }

    public void setHasAttention(int hasAttention) {
        this.hasAttention = hasAttention;
    }
}
