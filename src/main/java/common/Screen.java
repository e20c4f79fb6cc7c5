package common;

import javax.microedition.lcdui.Graphics;

/** The base of every screen: init() when opened, update() and draw() each frame, clear() when closed. */
public abstract class Screen {
	public int screenId;
	
	public Screen(int screenId) {
		this.screenId = screenId;
	}
	public abstract void init();
	public abstract void update();
	public abstract void draw(Graphics g);
	public abstract void clear();
}
