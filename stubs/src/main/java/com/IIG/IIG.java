/*
 * Stand-in for com.IIG.IIG, the image store that IconImageFactory and BC_IconImageFactory fall back on
 * when no file stands under <working dir>/images. The store itself is not part of the project: every name
 * gives a blank placeholder icon.
 */
package com.IIG;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class IIG {

	public ImageIcon getII(String name) {
		return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), name);
	}
}
