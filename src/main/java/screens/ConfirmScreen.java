package screens;

import Entry.LWGameCanvas;

import billing.Billing;

import common.Screen;

import elements.Hero;

import javax.microedition.lcdui.Graphics;

/**
 * The buy dialog over returnScreen. OK pays item buyIndex; once paid, hero buyIndex - 1 is
 * owned. OK or back then goes back to returnScreen, which stays open as it was.
 */
public class ConfirmScreen extends Screen{
	/** 返回的界面 **/
	public static Screen returnScreen;
	/** 购买物品索引, 英雄为位置加 1 **/
	public static int buyIndex;
	/** 物品售价 (代币) **/
	public static int[] itemPrice = {0, 0, 200, 300, 500};
	
	public ConfirmScreen(int screenId) {
		super(screenId);
	}
	public void init() {
	}
	public void update() {
		if (LWGameCanvas.iskeyPressed(131072) && Billing.pay(itemPrice[buyIndex])) {
			Hero.isGot[buyIndex - 1] = true;
		}
		if (LWGameCanvas.iskeyPressed(131072 | 65536)) {
			LWGameCanvas.screens.setSize(LWGameCanvas.screens.indexOf(returnScreen) + 1);
		}
		LWGameCanvas.keyReset();
	}
	public void draw(Graphics g) {
		g.setColor(0x303030);
		g.fillRect(170, 190, 300, 120);
		g.setColor(0xffffff);
		g.drawString("购买需要 " + itemPrice[buyIndex] + " 代币", 200, 230, 20);
	}
	public void clear() {
	}
}
