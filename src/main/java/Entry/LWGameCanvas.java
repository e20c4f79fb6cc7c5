package Entry;

import common.Screen;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * The game's full-screen canvas. Its loop updates the top screen and then draws every open
 * screen from the bottom up. A key press is kept until the screen calls keyReset().
 */
public class LWGameCanvas extends GameCanvas implements Runnable{
	/** 打开的界面, 最上面的在最后, 也是循环的锁 **/
	public static Vector screens = new Vector();
	/** 按下的键位 **/
	private static int keys;
	
	public LWGameCanvas() {
		super(false);
		setFullScreenMode(true);
	}
	protected void keyPressed(int keyCode) {
		int action = getGameAction(keyCode);
		synchronized (screens) {
			keys |= keyCode == -7 ? 65536 : action == LEFT ? 4194304 : action == RIGHT ? 2097152 : action == FIRE ? 131072 : 0;
		}
	}
	public static boolean iskeyPressed(int key) {
		return (keys & key) != 0;
	}
	public static void keyReset() {
		keys = 0;
	}
	public static void switchToScreen(Screen screen) {
		for (int i = 0; i < screens.size(); i++) {
			((Screen) screens.elementAt(i)).clear();
		}
		screens.removeAllElements();
		addScreen(screen);
	}
	public static void addScreen(Screen screen) {
		screen.init();
		screens.addElement(screen);
	}
	public void run() {
		Graphics g = getGraphics();
		while (true) {
			synchronized (screens) {
				((Screen) screens.lastElement()).update();
				for (int i = 0; i < screens.size(); i++) {
					((Screen) screens.elementAt(i)).draw(g);
				}
			}
			flushGraphics();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}
	}
}
