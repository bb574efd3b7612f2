/*
 * Holds two public static page addresses, one for rating and one default.
 */
package com.galrolin.motupatlu.fruit.plaza;

public class Data {

	public static String RateUrl="https://www.9apps.com/android-games/Motu-Patlu-Fruit-Plaza/";
	public static String defaultUrl="https://www.9apps.com/android-games/Motu-Patlu-Fruit-Plaza/";
}
