/*
 * Holds a file string and a data string, both with setters so one can be filled by hand.
 */
package com.quaberel.mysg.DataClasses;

public class TimeCard {
    String file, data;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
