/*
 * Holds the promoted-app items that a promo list is parsed into; the list starts empty.
 */
package com.example.promo.model;

import java.util.ArrayList;

public class PromoModel {
    private ArrayList<ItemModel> items = new ArrayList<>();

    public ArrayList<ItemModel> getItems() {
        return items;
    }
}
