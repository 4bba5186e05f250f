/*
 * Gson target for one file attached to a post: name, size and url, all strings, with setters so
 * one can also be filled by hand.
 */
package com.quaberel.mysg.DataClasses;

public class PostFile {
    String name, size, url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * size is kept as the text sent, not parsed into a byte count.
     */
    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
