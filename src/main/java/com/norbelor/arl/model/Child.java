/*
 * Pairs a String name with an int image value, each with a plain getter and setter.
 */
package com.norbelor.arl.model;

public class Child {

	private String Name;
	private int Image;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public int getImage() {
		return Image;
	}

	public void setImage(int image) {
		Image = image;
	}

}
