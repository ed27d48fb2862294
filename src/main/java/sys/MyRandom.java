package sys;

import java.util.Random;

/**
 * Un seul générateur pour tout le jeu.
 */
public class MyRandom {
	private static Random hasard=new Random();
	public static int nextInt(int n) {
		return hasard.nextInt(n);
	}
}
