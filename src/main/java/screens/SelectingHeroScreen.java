/*
 * Runs the hero-selection screen over four slots. init loads the thumbnails, name plates and
 * owned/free labels, and draw paints the background, the selected hero's name, its stats from the
 * Hero tables, its price from ConfirmScreen.itemPrice and three sprite animations. update moves
 * the wrapping selection, reloads the hero animation, and on confirm either loads the game for an
 * owned hero or adds a ConfirmScreen. selectIndex is static, so the choice is shared across
 * instances, and draw writes it into GameVariables.heroIndex. imageDown is not loaded by init, so
 * setImageDown and init must both run before the first draw.
 */
package screens;

import Entry.LWGameCanvas;

import common.GameVariables;
import common.Globe;
import common.Screen;

import elements.Hero;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import motion.ResourceLoader;
import motion.studio.MSimpleAnimationPlayer;
import motion.studio.MSpriteData;
import motion.studio.MSpriteLoader;

public class SelectingHeroScreen extends Screen{
	/** 背景、标题、底栏图片 **/
	public Image[] imageDown;
	/** 美琪图片 **/
	public Image[] meiqiImage;
	/** 美雪图片 **/
	public Image[] meixueImage;
	/** 小蓝图片 **/
	public Image[] xiaolanImage;
	/** 有乐图片 **/
	public Image[] youleImage;
	/** 左右箭头图片 **/
	public Image[] arrowImage;
	/** 上边文字图片 **/
	public Image[] heroImage;
	/** 美琪大图片 **/
	public Image meiqi2Image;
	/** 美雪大图片 **/
	public Image meixue2Image;
	/** 小蓝大图片**/
	public Image xiaolan2Image;
	/** 有乐大图片 **/
	public Image youle2Image;
	/** 已购买地图片 */
	private Image yiMaiImage;
	/** 免费图片 **/
	private Image mianFeiImage;
	
	public Image[] getImageDown() {
		return imageDown;
	}
	public void setImageDown(Image[] imageDown) {
		this.imageDown = imageDown;
	}
	/** 英雄选择索引 **/
	public static int selectIndex = 1;
	/** 加速 **/
	public String speedUpStr = "加速";
	/** 防护 **/
	public String protectStr = "防护";
	/** 祥云 **/
	public String xiangYunStr = "祥云";
	/** 吸星 **/
	public String suckStarStr = "吸星";
	/** 售价 */
	public String heroPriceStr = "售价";
	/** 动画数据 */
	public MSpriteData animationData;
	/** 动画数据 */
	public MSpriteData daniaoAnimationData;
	/** 动画数据 */
	public MSpriteData nimaAnimationData;
	public int animationStep = 0;
	public int drawCount = 0;
	/**
	 * Loads the hero0 animation because the default slot 1 maps to the hero0 folder (see update);
	 * a failed load is only printed and leaves the field null.
	 */
	public SelectingHeroScreen(int screenId) {
		super(screenId);
		try {
			animationData = MSpriteLoader.loadMSprite("/game/hero0/hero0.anu",true,ResourceLoader.getInstance());
			daniaoAnimationData = MSpriteLoader.loadMSprite("/game/daniao.anu",true,ResourceLoader.getInstance());
			nimaAnimationData = MSpriteLoader.loadMSprite("/game/nima.anu",true,ResourceLoader.getInstance());

		} catch (Exception e) {
 
			e.printStackTrace(); 
		}
	}
	
	/**
	 * Resets selectIndex as well as dropping every image and animation reference, so the next
	 * visit starts on slot 1.
	 */
	public void clear() {
		meiqiImage = null;
		meixueImage = null;
		xiaolanImage = null;
		youleImage = null;
		arrowImage = null;
		heroImage = null;
		meiqi2Image = null;
		meixue2Image = null;
		xiaolan2Image = null;
		youle2Image = null;
		yiMaiImage = null;
		mianFeiImage = null;
		selectIndex = 1;
		animationData = null;
		daniaoAnimationData = null;
		nimaAnimationData = null;
		imageDown = null;
		System.gc();
		
	}
	
	public void draw(Graphics g) {
		// Anchor 20 is Graphics.TOP | Graphics.LEFT (16 + 4), used for every image and string on
		// this screen.
		g.drawImage(imageDown[0], 0, 0, 20);
		g.drawImage(imageDown[2], 78, 30, 20);
		g.drawImage(imageDown[1], 10, 448, 20);
		/** 1 美琪 */
		if(0==selectIndex){
			g.drawImage(heroImage[0],410,90,20);
			// Slots 0 and 1 map crosswise to hero indices 1 and 0, the same swap update uses for
			// the animation folders; slots 2 and 3 map to themselves.
			GameVariables.heroIndex=1;
			if(Hero.isGot[selectIndex]){
				// Only slot 0 shows the free label when owned; the other slots show the bought
				// label.
				g.drawImage(mianFeiImage,113,104,20);
			}
		}
		if(1==selectIndex){
			g.drawImage(heroImage[1],410,90,20);
			GameVariables.heroIndex=0;
			if(Hero.isGot[selectIndex]){
				g.drawImage(yiMaiImage,113,104,20);
			}
		}
		if(2==selectIndex){
			g.drawImage(heroImage[2],410,90,20);
			GameVariables.heroIndex=2;
			if(Hero.isGot[selectIndex]){
				g.drawImage(yiMaiImage,113,104,20);
			}
		}
		if(3==selectIndex){
			g.drawImage(heroImage[3],410,90,20);
			GameVariables.heroIndex=3;
			if(Hero.isGot[selectIndex]){
				g.drawImage(yiMaiImage,113,104,20);
			}
		}
		// indexFrame runs 0 to 5, so the two arrows move toward each other by up to 5 pixels and
		// then jump back.
		g.drawImage(arrowImage[1],120 + indexFrame,180,20);
		g.drawImage(arrowImage[0],330 - indexFrame,175,20);
		// Element 1 of each thumbnail pair is drawn for the selected slot and element 0 for the
		// others.
		g.drawImage(meiqiImage[selectIndex==0?1:0],65,388,20);
		g.drawImage(meixueImage[1==selectIndex?1:0],195,388,20);
		g.drawImage(xiaolanImage[2==selectIndex?1:0],325,388,20);
		g.drawImage(youleImage[3==selectIndex?1:0],454,388,20);
		g.drawString(speedUpStr,410, 140, 20);
		g.drawString(String.valueOf(Hero.heroChongTime[selectIndex]), 450, 140, 20);
		g.drawString(protectStr,410, 170, 20);
		g.drawString(String.valueOf(Hero.heroInvincibleTime[selectIndex]), 450, 170, 20);
		g.drawString(xiangYunStr,410, 200, 20);
		g.drawString(String.valueOf(Hero.heroXiangYun[selectIndex]), 450, 200, 20);
		g.drawString(suckStarStr,410, 230, 20);
		g.drawString(String.valueOf(Hero.heroSuckStar[selectIndex]), 450, 230, 20);
		// Slot 0 shows no price. The other slots read itemPrice at selectIndex + 1 (slot 3 reads
		// itemPrice[4]), the same offset update stores in ConfirmScreen.buyIndex.
		if(selectIndex!=0){
			g.drawString(heroPriceStr,410, 260, 20);
			g.drawString(ConfirmScreen.itemPrice[selectIndex+1]+" 代币", 450, 260, 20);
		}
		// The players are rebuilt on every draw, so the animation position lives only in animationStep.
		MSimpleAnimationPlayer animationPlayer = new MSimpleAnimationPlayer(animationData, 205, 270);
		MSimpleAnimationPlayer animationPlayer2 = new MSimpleAnimationPlayer(daniaoAnimationData, 280, 170);
		MSimpleAnimationPlayer animationPlayer3 = new MSimpleAnimationPlayer(nimaAnimationData, 290, 270);
		animationPlayer.setAnimation(0);
		animationPlayer2.setAnimation(0);
		animationPlayer3.setAnimation(0);
		
		// With 8 frames and animationStep 9, the frame is (9 + 1) % 8 = 2.
		animationPlayer.setFrame((animationStep+1) % animationPlayer.getFrameCount());
		animationPlayer2.setFrame((animationStep+1) % animationPlayer2.getFrameCount());
		animationPlayer3.setFrame((animationStep+1) % animationPlayer3.getFrameCount());
		// animationStep advances on every third draw (drawCount 0, 3, 6, and so on), which slows the
		// animation to a third of the draw rate.
		if(drawCount++%3==0){
			animationStep++;
		}
		animationPlayer.drawFrame(g);
		animationPlayer2.drawFrame(g);
		animationPlayer3.drawFrame(g);
		
	}
	public void init() {
		meiqiImage = new Image[2];
		for (int i = 0; i < meiqiImage.length; i++) {
			// Concatenation runs left to right, so i + 1 is appended twice as text: i = 0 gives
			// "selectHero/meiqi011.png" and i = 1 gives "selectHero/meiqi022.png".
			meiqiImage[i] = Globe.download.creatImage("selectHero/meiqi0" + (i + 1)+(i+1)+".png");
		}
		meixueImage = new Image[2];
		for (int i = 0; i < meixueImage.length; i++) {
			meixueImage[i] = Globe.download.creatImage("selectHero/meixue0" + (i + 1)+(i+1)+".png");
		}
		xiaolanImage = new Image[2];
		for (int i = 0; i < xiaolanImage.length; i++) {
			xiaolanImage[i] = Globe.download.creatImage("selectHero/xiaolan0" + (i + 1)+(i+1)+".png");
		}
		youleImage = new Image[2];
		for (int i = 0; i < youleImage.length; i++) {
			youleImage[i] = Globe.download.creatImage("selectHero/youle0" + (i + 1)+(i+1)+".png");
		}
		arrowImage = new Image[2];
		for (int i = 0; i < arrowImage.length; i++) {
			arrowImage[i] = Globe.download.creatImage("selectHero/arrow0" + (i + 1)+".png");
		}
		meiqi2Image = Globe.download.creatImage("selectHero/meiqi2.png");
		meixue2Image = Globe.download.creatImage("selectHero/meixue2.png");
		xiaolan2Image = Globe.download.creatImage("selectHero/xiaolan2.png");
		// heroImage[3] stays null here; update loads it when the selection first changes, and slot
		// 3 can only be reached through that path.
		heroImage = new Image[4];
		heroImage[0] = Globe.download.creatImage("selectHero/meiqiname" + ".png");
		heroImage[1] = Globe.download.creatImage("selectHero/meixuename" + ".png");
		heroImage[2] = Globe.download.creatImage("selectHero/xiaolanname" + ".png");
		yiMaiImage = Globe.download.creatImage("selectHero/buyInfo" + ".png");
		mianFeiImage = Globe.download.creatImage("selectHero/freeInfo" + ".png");
	}
	public int indexFrame = 0;
	public void update() {
		indexFrame++;
		// Keeps indexFrame in 0 to 5: after 5 the increment gives 6, and 6 % 6 is 0.
		indexFrame = (6 + indexFrame) % 6;
		if (LWGameCanvas.iskeyPressed(4194304)) {
			selectIndex--;
			// Adding 4 before the modulo stops the wrap from going negative: from 0, -1 becomes (4
			// - 1) % 4 = 3.
			selectIndex = (4 + selectIndex) % 4;
			try{
				// Picks the folder number with the same 0/1 swap as draw: slot 0 loads
				// "/game/hero1/hero1.anu", slot 1 loads hero0, and slots 2 and 3 load their own
				// number.
				animationData = MSpriteLoader.loadMSprite("/game/hero"+
				(selectIndex==0?1:selectIndex==1?0:selectIndex)+"/hero"+(selectIndex==0?1:selectIndex==1?0:selectIndex)+".anu",true,ResourceLoader.getInstance());
				daniaoAnimationData = MSpriteLoader.loadMSprite("/game/daniao.anu",true,ResourceLoader.getInstance());
				nimaAnimationData = MSpriteLoader.loadMSprite("/game/nima.anu",true,ResourceLoader.getInstance());
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The fourth hero's large image and name plate are loaded lazily, once, on the first
			// selection change.
			if(youle2Image == null){
				youle2Image = Globe.download.creatImage("selectHero/youle2.png");
			}
			if(heroImage[3] == null){
				heroImage[3] = Globe.download.creatImage("selectHero/youlename" + ".png");
			}
		} else if (LWGameCanvas.iskeyPressed(2097152)) {
			selectIndex++;
			selectIndex = (4 + selectIndex) % 4;
			try{
				animationData = MSpriteLoader.loadMSprite("/game/hero"+
				(selectIndex==0?1:selectIndex==1?0:selectIndex)+"/hero"+(selectIndex==0?1:selectIndex==1?0:selectIndex)+".anu",true,ResourceLoader.getInstance());
				daniaoAnimationData = MSpriteLoader.loadMSprite("/game/daniao.anu",true,ResourceLoader.getInstance());
				nimaAnimationData = MSpriteLoader.loadMSprite("/game/nima.anu",true,ResourceLoader.getInstance());
				} catch (Exception e) {
				e.printStackTrace();
			}
			if(youle2Image == null){
				youle2Image = Globe.download.creatImage("selectHero/youle2.png");
			}
			if(heroImage[3] == null){
				heroImage[3] = Globe.download.creatImage("selectHero/youlename" + ".png");
			}
		} 
		// Also keeps selectIndex within 0 to 3 on frames with no movement key.
		selectIndex = (4 + selectIndex) % 4;
		
		// buyIndex is always selectIndex + 1. returnScreen is set before confirmHero so the
		// ConfirmScreen it may add has this screen to refer back to.
		if (LWGameCanvas.iskeyPressed(131072)) {
			ConfirmScreen.returnScreen = this;
			switch (selectIndex) {
			case 0:
				ConfirmScreen.buyIndex = 1;
				confirmHero();
				break;
			case 1:
				ConfirmScreen.buyIndex = 2;
				confirmHero();
				break;
			case 2:
				ConfirmScreen.buyIndex = 3;
				confirmHero();
				break;
			case 3:
				ConfirmScreen.buyIndex = 4;
				confirmHero();
				break;
			}
		}
		if (LWGameCanvas.iskeyPressed(65536)) {
			LWGameCanvas.switchToScreen(new MenuScreen(0));
		}
		LWGameCanvas.keyReset();
	}
	
	/**
	 * An owned hero goes straight to a LoadingScreen with loadIndex 2, replacing this screen. An
	 * unowned one gets a ConfirmScreen added with addScreen rather than switched to, so this
	 * screen is not replaced.
	 */
	private void confirmHero(){
		if(Hero.isGot[selectIndex]){
			LoadingScreen.loadIndex = 2;
			LWGameCanvas.switchToScreen(new LoadingScreen(4));
		} else {
			LWGameCanvas.addScreen(new ConfirmScreen(0));
		}
	}
}
