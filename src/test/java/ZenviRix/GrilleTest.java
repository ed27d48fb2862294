/*
 * Tests how the computer picks its next target through Grille.trouverNextAttaque and the diagonale
 * setting.
 */
package ZenviRix;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * La recherche d'attaque de l'ordinateur.
 */
public class GrilleTest {
	@Test(timeout=10000)
	public void chaquePartieFinitSansTirerDeuxFoisLaMemeCase() {
		Flotte f=new Flotte();
		// Each starting diagonal from 0 to nbLignes+nbColonnes-1 gets a full game. The timeout
		// catches a search that never ends, and the shot count may not exceed the number of cells.
		for (int d=0;d<Config.nbLignes+Config.nbColonnes;d++) {
			f.placer();
			f.maGrille.diagonale=d;
			int tirs=0;
			while (!f.coule) {
				Cellule cel=f.maGrille.trouverNextAttaque();
				assertEquals(' ',f.maGrille.contenu[cel.l][cel.c]);
				f.tirer(cel.l,cel.c);
				assertTrue(++tirs<=Config.nbLignes*Config.nbColonnes);
			}
		}
	}

	@Test
	public void apresUneToucheSeuleLAttaqueVaAUneVoisine() {
		Flotte f=new Flotte();
		f.placer();
		// Ship 3 has length 5, so position 2 is its middle cell and the ship goes on past it in
		// both directions.
		Cellule milieu=f.bateaux[3].position(2);
		f.tirer(milieu.l,milieu.c);
		Cellule cel=f.maGrille.trouverNextAttaque();
		// The next target must be orthogonally next to the hit, at a Manhattan distance of exactly
		// 1.
		assertEquals(1,Math.abs(cel.l-milieu.l)+Math.abs(cel.c-milieu.c));
	}

	@Test(timeout=2000)
	public void laDerniereCaseLibreEstTrouveePuisPlusRien() {
		Grille g=new Grille();
		for (char[] ligne : g.contenu) java.util.Arrays.fill(ligne,'X');
		g.contenu[4][0]=' ';		// diagonale 5, hors de celles espacées de 4
		g.diagonale=Config.nbLignes+Config.nbColonnes-1;
		Cellule cel=g.trouverNextAttaque();
		assertEquals(4,cel.l);
		assertEquals(0,cel.c);
		g.contenu[4][0]='X';
		// On a full grid the search gives null and does not loop.
		assertNull(g.trouverNextAttaque());
	}
}
