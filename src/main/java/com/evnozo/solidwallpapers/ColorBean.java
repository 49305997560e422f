/*
 * Holds a name and a colour that are set once in the constructor and never changed, as there are
 * no setters.
 */
package com.evnozo.solidwallpapers;

/**
 * One colour of a list: a name and its packed int colour. ColorStorage keeps these as JSON.
 */
public class ColorBean {

    private String name;
    private int color;

    public ColorBean(String name, int color) {
        this.name = name;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }
}
