package common;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public class Globe {
	/** 图片下载器 **/
	public static Globe download = new Globe();
	
	/** Returns the image at that name from the jar's root, or null when it fails to load. */
	public Image creatImage(String name) {
		try {
			return Image.createImage("/" + name);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
