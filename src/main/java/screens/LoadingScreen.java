/*
 * On its first update with loadIndex 2, loads the chosen hero's sprite data and sets progress to
 * 100; every frame it draws a black screen with a progress bar and percentage.
 */
package screens;

import common.GameVariables;
import common.Screen;

import javax.microedition.lcdui.Graphics;

import motion.ResourceLoader;
import motion.studio.MSpriteData;
import motion.studio.MSpriteLoader;

/** Loads what loadIndex names and shows its progress. */
public class LoadingScreen extends Screen{
	/** 加载内容, 2 为所选英雄的游戏 **/
	public static int loadIndex;
	/** 加载进度, 0 到 100 **/
	public int progress;
	/** 所选英雄的动画数据 */
	public MSpriteData heroAnimationData;
	
	public LoadingScreen(int screenId) {
		super(screenId);
	}
	public void init() {
	}
	public void update() {
		// Checking progress 0 loads only once; after a failed load progress stays 0, so the load
		// is tried again next frame.
		if (loadIndex == 2 && progress == 0) {
			try {
				// For heroIndex 1 the path is /game/hero1/hero1.anu.
				heroAnimationData = MSpriteLoader.loadMSprite("/game/hero" + GameVariables.heroIndex + "/hero" + GameVariables.heroIndex + ".anu", true, ResourceLoader.getInstance());
				progress = 100;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	public void draw(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, 640, 530);
		g.setColor(0xffffff);
		// At progress 100 the bar is 400 pixels wide, running from x 120 to 520.
		g.fillRect(120, 300, 4 * progress, 20);
		g.drawString("加载中 " + progress + "%", 280, 260, 20);
	}
	public void clear() {
		heroAnimationData = null;
	}
}
