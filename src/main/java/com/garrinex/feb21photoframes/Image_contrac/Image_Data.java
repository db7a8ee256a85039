/*
 * Mutable holder for one image name string; the empty constructor leaves it null until setImage.
 */
package com.garrinex.feb21photoframes.Image_contrac;

public class Image_Data {
    String image;

    public Image_Data(String name){
        this.image = name;
    }
    public Image_Data(){}
    public String getImage() {
        return image;
    }
    public void setImage(String image) {
        this.image = image;
    }
}
