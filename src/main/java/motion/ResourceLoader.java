package motion;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/** The game's loader of sprite images, handed to MSpriteLoader. */
public class ResourceLoader {
	private static ResourceLoader instance = new ResourceLoader();
	
	public static ResourceLoader getInstance() {
		return instance;
	}
	public Image loadImage(String path) throws IOException {
		return Image.createImage(path);
	}
}
