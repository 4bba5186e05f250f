/*
 * Gson target for one post: numeric id, author id, agent fee, like and reply counts; author name,
 * body, type, time and an is_active string; a liked flag; and lists of image strings and PostFile
 * entries. Setters exist only for is_active, likes and liked, so those three can be updated in
 * place on an already parsed post.
 */
package com.quaberel.mysg.DataClasses;

import java.util.List;

public class Post {
    /**
     * Missing keys leave these ints at 0.
     */
    int id, user_id, agent_fee, likes, replies;
    /**
     * is_active is kept as the string sent, not turned into a boolean.
     */
    String user_name, body, type, time, is_active;
    boolean liked;
    /**
     * Both lists are null, not empty, when the JSON omits them.
     */
    List<String> imageList;
    List<PostFile> fileList;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getBody() {
        return body;
    }

    public String getType() {
        return type;
    }

    public int getAgent_fee() {
        return agent_fee;
    }

    public String getTime() {
        return time;
    }

    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getReplies() {
        return replies;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public List<PostFile> getFileList() {
        return fileList;
    }
}
