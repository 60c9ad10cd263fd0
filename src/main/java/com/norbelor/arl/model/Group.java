/*
 * Holds one menu header: a name, an icon and a count as ints, a counter flag, and a list of Child
 * entries, read and written only through getters and setters.
 */
package com.norbelor.arl.model;

import java.util.ArrayList;

public class Group {
    private String Name;
    private ArrayList<Child> Items;
    private int icon;
    /**
     * ExpandableListDataPump passes a drawable resource ID here, not a count of items.
     */
    private int count;

    private boolean isCounterVisible=false;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public ArrayList<Child> getItems() {
        return Items;
    }

    public void setItems(ArrayList<Child> items) {
        Items = items;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public void setCount(int count) { this.count = count; }

    public int getCount() { return count; }

    public void setCounterVisibility(boolean flag) { this.isCounterVisible = flag; }

    public boolean getCounterVisibility() { return this.isCounterVisible; }
}
