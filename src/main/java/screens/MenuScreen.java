package screens;

import Entry.LWGameCanvas;

import common.Globe;
import common.Screen;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The menu the game starts on. OK opens the hero selection and hands it the background,
 * bottom bar and title.
 */
public class MenuScreen extends Screen{
	/** 背景、底栏、标题图片 **/
	public Image[] imageDown;
	
	public MenuScreen(int screenId) {
		super(screenId);
	}
	public void init() {
		imageDown = new Image[3];
		for (int i = 0; i < imageDown.length; i++) {
			imageDown[i] = Globe.download.creatImage("menu/down" + i + ".png");
		}
	}
	public void update() {
		if (LWGameCanvas.iskeyPressed(131072)) {
			SelectingHeroScreen selectingHeroScreen = new SelectingHeroScreen(1);
			selectingHeroScreen.setImageDown(imageDown);
			LWGameCanvas.switchToScreen(selectingHeroScreen);
		}
		LWGameCanvas.keyReset();
	}
	public void draw(Graphics g) {
		g.drawImage(imageDown[0], 0, 0, 20);
		g.drawImage(imageDown[2], 78, 30, 20);
		g.setColor(0xffffff);
		g.drawString("按确定键选择英雄", 250, 260, 20);
	}
	public void clear() {
		imageDown = null;
	}
}
