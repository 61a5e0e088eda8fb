/*
 * Carries one asset path; the field has package access, so code in the package fills it and
 * getImage reads it.
 */
package com.xyz.BhMyName;

/**
 * One row of a picture list: the path, inside the assets, of the image to show.
 */
public class Word {
	String image;

	public String getImage() {
		return image;
	}
}
