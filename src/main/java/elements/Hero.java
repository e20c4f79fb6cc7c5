package elements;

/** Hero values, one entry per selection slot 0 to 3. */
public class Hero {
	/** 是否已拥有, 位置 0 为免费英雄 **/
	public static boolean[] isGot = {true, false, false, false};
	/** 加速 **/
	public static int[] heroChongTime = {5, 6, 7, 8};
	/** 防护 **/
	public static int[] heroInvincibleTime = {3, 4, 5, 6};
	/** 祥云 **/
	public static int[] heroXiangYun = {1, 2, 2, 3};
	/** 吸星 **/
	public static int[] heroSuckStar = {4, 5, 6, 8};
}
