/*
 * Gson target for a page of posts: a success flag, the posts and pagination data.
 */
package com.quaberel.mysg.DataClasses;

import java.util.List;

public class PostListResponse {
    boolean success;
    List<Post> posts;
    Pagination pagination;

    public boolean isSuccess() {
        return success;
    }

    public List<Post> getPosts() {
        return posts;
    }

    public Pagination getPagination() {
        return pagination;
    }

    /**
     * Only total_pages is read from the pagination object; it is 0 when missing.
     */
    public static class Pagination {
        int total_pages;

        public int getTotal_pages() {
            return total_pages;
        }
    }
}
