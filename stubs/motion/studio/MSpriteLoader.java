/*
 * Stand-in for the sprite animation runtime, which no registry serves. It reads its own
 * plain binary .anu format, big-endian as DataInputStream reads it: the sprite image's path
 * (UTF), the number of animations (short), and for each animation the number of frames
 * (short) and per frame six shorts: x, y, width and height of the frame's region of the
 * image, then its x and y offset from the player's position.
 */
package motion.studio;

import java.io.DataInputStream;
import java.io.IOException;

import motion.ResourceLoader;

public class MSpriteLoader {
	/** loadImage: whether the sprite's image is loaded through the loader now. */
	public static MSpriteData loadMSprite(String path, boolean loadImage, ResourceLoader loader) throws IOException {
		DataInputStream in = new DataInputStream(MSpriteLoader.class.getResourceAsStream(path));
		try {
			MSpriteData data = new MSpriteData();
			String imagePath = in.readUTF();
			if (loadImage) {
				data.image = loader.loadImage(imagePath);
			}
			data.frames = new short[in.readShort()][][];
			for (int a = 0; a < data.frames.length; a++) {
				data.frames[a] = new short[in.readShort()][6];
				for (int f = 0; f < data.frames[a].length; f++) {
					for (int i = 0; i < 6; i++) {
						data.frames[a][f][i] = in.readShort();
					}
				}
			}
			return data;
		} finally {
			in.close();
		}
	}
}
