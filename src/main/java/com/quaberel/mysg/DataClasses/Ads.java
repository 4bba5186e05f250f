/*
 * Gson target for one ad: title, content, image and url, each read as a string.
 */
package com.quaberel.mysg.DataClasses;

public class Ads {
    String title, content, image, url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
