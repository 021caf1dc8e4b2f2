package com.example.promo.model;

public class ItemModel {
    // Package name of the promoted app
    private String app;
    // Path of its icon under the promo URL
    private String icon;

    public String getApp() {
        return app;
    }

    public String getIcon() {
        return icon;
    }
}
