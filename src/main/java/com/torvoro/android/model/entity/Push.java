/*
 * Holds a gcmid string and a method number, which the constructor sets to 2 for every instance.
 */
package com.torvoro.android.model.entity;

public class Push {

    public int method;
    public String gcmid;

    public Push(String gcmid) {
        this.method = 2;
        this.gcmid = gcmid;
    }

}
