/*
 * Checks that Config.initialize derives the grid size and cell size from the screen size given to
 * setScreen.
 */
package ZenviRix;

import static org.junit.Assert.*;

import org.junit.Test;

public class ConfigTest {
	@Test
	public void initializeGardeLesCasesCarrees() {
		int lignes=Config.nbLignes,colonnes=Config.nbColonnes,taille=Config.caseSize;
		int largeur=Config.width,hauteur=Config.height;
		try {
			Config.setScreen(401,301);
			Config.initialize();
			// The expected values match 30-pixel squares: 13*30=390 fits in 401 and 10*30=300 fits
			// in 301.
			assertEquals(30,Config.caseSize);
			assertEquals(13,Config.nbColonnes);
			assertEquals(10,Config.nbLignes);
		} finally {
			// Config is static and shared with every other test, so its values are restored even
			// when an assertion fails.
			Config.nbLignes=lignes;Config.nbColonnes=colonnes;Config.caseSize=taille;
			Config.setScreen(largeur,hauteur);
		}
	}
}
