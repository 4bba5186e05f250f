/*
 * One time card entry: an int id plus date, entryType, sign-in and sign-out times, otHour,
 * totalPayable and jobCode, all held as strings. Every field except id has a setter, so an entry
 * can be filled field by field as well as by Gson; id stays 0 unless parsed.
 */
package com.quaberel.mysg.DataClasses;

public class TimeCardEntry {
    int id;
    /**
     * Times and amounts stay as text; nothing here parses or computes with them.
     */
    String date, entryType, signInTime, signOutTime, otHour, totalPayable, jobCode;

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEntryType() {
        return entryType;
    }

    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }

    public String getSignInTime() {
        return signInTime;
    }

    public void setSignInTime(String signInTime) {
        this.signInTime = signInTime;
    }

    public String getSignOutTime() {
        return signOutTime;
    }

    public void setSignOutTime(String signOutTime) {
        this.signOutTime = signOutTime;
    }

    public String getOtHour() {
        return otHour;
    }

    public void setOtHour(String otHour) {
        this.otHour = otHour;
    }

    public String getTotalPayable() {
        return totalPayable;
    }

    public void setTotalPayable(String totalPayable) {
        this.totalPayable = totalPayable;
    }

    public String getJobCode() {
        return jobCode;
    }

    public void setJobCode(String jobCode) {
        this.jobCode = jobCode;
    }
}
