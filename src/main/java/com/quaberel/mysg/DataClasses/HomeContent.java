/*
 * Holds one home-screen payload: a success flag, a headline, an admin notice with its hash, a date
 * and a list of link categories. It has plain getters and setters and no checks. The fields are
 * package-private and have no initial values, so success is false and every other field is null
 * until set.
 */
package com.quaberel.mysg.DataClasses;

import java.util.List;

public class HomeContent {
    boolean success;
    List<HomeLinkCategories> homeLinks;
    String headline, adminNoticeHash, adminNotice, date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAdminNoticeHash() {
        return adminNoticeHash;
    }

    public void setAdminNoticeHash(String adminNoticeHash) {
        this.adminNoticeHash = adminNoticeHash;
    }

    public List<HomeLinkCategories> getHomeLinks() {
        return homeLinks;
    }

    public void setHomeLinks(List<HomeLinkCategories> homeLinks) {
        this.homeLinks = homeLinks;
    }

    public String getAdminNotice() {
        return adminNotice;
    }

    public void setAdminNotice(String adminNotice) {
        this.adminNotice = adminNotice;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }
}
