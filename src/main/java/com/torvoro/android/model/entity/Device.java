/*
 * Describes the device sending a request. The only constructor always sets os to "Android", while
 * the other four strings come from the caller unchecked.
 */
package com.torvoro.android.model.entity;

public class Device {

    public String os;
    public String brand, model, osversion, appversion;

    public Device(String brand, String model, String osversion, String appversion) {
        this.os = "Android";
        this.brand = brand;
        this.model = model;
        this.osversion = osversion;
        this.appversion = appversion;
    }

}
