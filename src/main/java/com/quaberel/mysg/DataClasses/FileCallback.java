/*
 * Gson target for the upload answer FileUploader reads: success flag, message and file.
 */
package com.quaberel.mysg.DataClasses;

public class FileCallback {
    boolean success;
    String message, file;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getFile() {
        return file;
    }
}
