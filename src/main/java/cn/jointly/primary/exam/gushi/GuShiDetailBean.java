package cn.jointly.primary.exam.gushi;

import java.io.Serializable;

/**
 * One story of a story list.
 */
public class GuShiDetailBean implements Serializable {
}
