/* Stand-in for the sprite animation runtime's player: draws one frame at its position. */
package motion.studio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class MSimpleAnimationPlayer {
	private MSpriteData data;
	private int x, y, animation, frame;
	
	public MSimpleAnimationPlayer(MSpriteData data, int x, int y) {
		this.data = data;
		this.x = x;
		this.y = y;
	}
	public void setAnimation(int animation) {
		this.animation = animation;
		frame = 0;
	}
	public void setFrame(int frame) {
		this.frame = frame;
	}
	public int getFrameCount() {
		return data.frames[animation].length;
	}
	public void drawFrame(Graphics g) {
		short[] f = data.frames[animation][frame];
		g.drawRegion(data.image, f[0], f[1], f[2], f[3], Sprite.TRANS_NONE, x + f[4], y + f[5], 20);
	}
}
