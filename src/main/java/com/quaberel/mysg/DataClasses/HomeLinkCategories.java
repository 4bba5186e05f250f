/*
 * Gson target grouping HomeLink entries under a category name; list is null when missing.
 */
package com.quaberel.mysg.DataClasses;

import java.util.List;

public class HomeLinkCategories {
    String category;
    List<HomeLink> list;

    public String getCategory() {
        return category;
    }

    public List<HomeLink> getList() {
        return list;
    }
}
