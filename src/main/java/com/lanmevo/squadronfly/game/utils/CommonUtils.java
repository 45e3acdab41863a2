/*
 * Two mutable static counters, both starting at zero, shared across the game.
 */
package com.lanmevo.squadronfly.game.utils;

public class CommonUtils {

	public static int countAd = 0;
	public static int countShowMenu = 0;
}
