/*
 * A serializable holder of one note's file name, with a getter and setter for the public field.
 */
package cn.jointly.primary.exam.base.bean;

import java.io.Serializable;

/**
 * A note kept for one file.
 */
public class BeiZhuBean implements Serializable {

    public String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
