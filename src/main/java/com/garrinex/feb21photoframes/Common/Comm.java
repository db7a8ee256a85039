/*
 * Holds the image name that Adapterr looks up as a drawable resource. The empty constructor leaves
 * the name null.
 */
package com.garrinex.feb21photoframes.Common;

@SuppressWarnings("ALL")
public class Comm {

    private String imageName;

    public Comm(String name) {
        imageName = name;

    }

    public Comm() {
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

}
