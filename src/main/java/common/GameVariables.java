/*
 * Shared hero index; LoadingScreen builds the hero's animation path from it.
 */
package common;

public class GameVariables {
	/** 交给游戏的英雄 **/
	public static int heroIndex;
}
