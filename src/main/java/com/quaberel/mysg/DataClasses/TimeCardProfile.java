/*
 * Gson target for a time card profile with name, occupation, company, dailyBasic, monthlyBasic,
 * normalOTrate and lastJobCode, all strings. It has getters only; normalOTrate must keep its exact
 * casing to match its key.
 */
package com.quaberel.mysg.DataClasses;

public class TimeCardProfile {
    String name, occupation, company, dailyBasic, monthlyBasic, normalOTrate, lastJobCode;

    public String getName() {
        return name;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getCompany() {
        return company;
    }

    public String getDailyBasic() {
        return dailyBasic;
    }

    public String getMonthlyBasic() {
        return monthlyBasic;
    }

    public String getNormalOTrate() {
        return normalOTrate;
    }

    public String getLastJobCode() {
        return lastJobCode;
    }
}
