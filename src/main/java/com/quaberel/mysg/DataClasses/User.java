/*
 * Holds the signed-in user's profile, push preferences, verification state and time card profile.
 * Auth stores and restores it as Gson JSON under the profile cache key, and AppHelper and Auth
 * send its id to the server. The getters and setters do no checks.
 */
package com.quaberel.mysg.DataClasses;

public class User {
    /**
     * Defaults to 0 when absent from the JSON; it is sent as user= in every sync and settings
     * request.
     */
    int id;
    String name, email, emailLastSent, address, whatsapp, company;
    /**
     * Gson builds User through its implicit no-argument constructor, so these initial false values
     * stand for any flag missing from saved or received JSON.
     */
    boolean fcmJobPush = false, salatPush = false, profileSetup = false, emailVerified = false, goldPush = false;

    /**
     * Null when the JSON carries no time card profile.
     */
    TimeCardProfile timeCardProfile;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public boolean isGoldPush() {
        return goldPush;
    }

    public void setGoldPush(boolean goldPush) {
        this.goldPush = goldPush;
    }

    public TimeCardProfile getTimeCardProfile() {
        return timeCardProfile;
    }

    public void setTimeCardProfile(TimeCardProfile timeCardProfile) {
        this.timeCardProfile = timeCardProfile;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public String getEmailLastSent() {
        return emailLastSent;
    }

    public void setEmailLastSent(String emailLastSent) {
        this.emailLastSent = emailLastSent;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    public boolean isProfileSetup() {
        return profileSetup;
    }

    public void setProfileSetup(boolean profileSetup) {
        this.profileSetup = profileSetup;
    }

    public boolean isSalatPush() {
        return salatPush;
    }

    public void setSalatPush(boolean salatPush) {
        this.salatPush = salatPush;
    }

    public boolean isFcmJobPush() {
        return fcmJobPush;
    }

    public void setFcmJobPush(boolean fcmJobPush) {
        this.fcmJobPush = fcmJobPush;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
