/* Stand-in for the sprite animation runtime's data: see MSpriteLoader for its format. */
package motion.studio;

import javax.microedition.lcdui.Image;

public class MSpriteData {
	public Image image;
	/** [animation][frame]: x, y, width, height of the region, x and y offset. */
	public short[][][] frames;
}
