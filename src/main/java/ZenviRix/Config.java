/*
 * Holds the shared grid and screen sizes; setScreen must come before initialize, which picks a
 * square cell size.
 */
package ZenviRix;

public class Config {
	// ici, affectation des valeurs internes en temps réel (pour l'instant)
	public static int nbLignes=10;
	public static int nbColonnes=10;
	public static int nbBateaux=4;
	public static int caseSize;
	public static int width;
	public static int height;
	public static void setScreen(int _width,int _height) {
        width=_width;height=_height;
	}
	public static void initialize() {
		// For 401x301 this gives 40, then 30; the smaller 30 wins and columns become 400/30=13.
		caseSize=(width-1)/nbColonnes;
		int caseSize2=(height-1)/nbLignes;
		if (caseSize>caseSize2) {
			caseSize=caseSize2;
			nbColonnes=(width-1)/caseSize;			
		} else nbLignes=(height-1)/caseSize;
	}
}
