/*
 * Gson target for one link: name, description, link and image, each read as a plain string.
 */
package com.quaberel.mysg.DataClasses;

public class HomeLink {
    String name, description, link, image;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getImage() {
        return image;
    }
}
