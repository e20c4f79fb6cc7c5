package Entry;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import screens.MenuScreen;

/** The game's start: shows the canvas on the menu and starts its loop. */
public class GameMIDlet extends MIDlet{
	protected void startApp() {
		LWGameCanvas canvas = new LWGameCanvas();
		Display.getDisplay(this).setCurrent(canvas);
		LWGameCanvas.switchToScreen(new MenuScreen(0));
		new Thread(canvas).start();
	}
	protected void pauseApp() {
	}
	protected void destroyApp(boolean unconditional) {
	}
}
