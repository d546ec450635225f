package cn.jointly.primary.exam.riji;

import java.io.Serializable;

/**
 * A diary entry, kept under its file name.
 */
public class RiJiBean implements Serializable {

    public String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
