/*
 * Tests Flotte for random placement, for how shots are marked, for resetting and for moves that
 * are refused.
 */
package ZenviRix;

import static org.junit.Assert.*;

import org.junit.Test;

public class FlotteTest {
	@Test
	public void placerDonneDesBateauxDe2A5DansLaGrilleSansCollision() {
		Flotte f=new Flotte();
		f.placer();
		assertEquals(Config.nbBateaux,f.bateaux.length);
		for (int i=0;i<f.bateaux.length;i++) {
			Bateau b=f.bateaux[i];
			assertEquals(i+2,b.ln);
			// The length along one axis plus the other must equal ln-1, so each ship lies on a
			// single row or a single column.
			assertEquals(b.ln-1,b.l2-b.l1+b.c2-b.c1);
			assertTrue(b.l1>=0 && b.c1>=0 && b.l2<Config.nbLignes && b.c2<Config.nbColonnes);
			for (int j=0;j<i;j++) assertFalse(b.collision(f.bateaux[j]));
		}
	}

	@Test
	public void tirerMarqueManqueTouchesEtCoules() {
		Flotte f=new Flotte();
		f.placer();
		int l=0,c=0;
		// Scans row by row for the first cell that holds no ship, to get a sure miss.
		while (f.bateau(l,c)!=null) if (++c==Config.nbColonnes) {c=0;l++;}
		f.tirer(l,c);
		assertEquals('X',f.maGrille.contenu[l][c]);
		for (Bateau b : f.bateaux) {
			assertFalse(f.coule);
			for (int i=0;i<b.ln;i++) {
				Cellule cel=b.position(i);
				assertFalse(f.maGrille.coule[cel.l][cel.c]);
				f.tirer(cel.l,cel.c);
				// A hit is stored as the ship's length in digits, so a length-3 ship leaves '3'.
				assertEquals((char)('0'+b.ln),f.maGrille.contenu[cel.l][cel.c]);
				assertTrue(f.maGrille.touche[cel.l][cel.c]);
			}
			for (int i=0;i<b.ln;i++) assertTrue(f.maGrille.coule[b.position(i).l][b.position(i).c]);
			Cellule derniere=b.position(b.ln-1);
			// Firing the same cell again must not sink the whole fleet before the last ship goes
			// down.
			for (int i=0;i<Config.nbBateaux;i++) f.tirer(derniere.l,derniere.c);	// ne coule rien de plus
		}
		assertTrue(f.coule);
		f.tirer(l,c);
		assertEquals('X',f.maGrille.contenu[l][c]);
	}

	@Test
	public void placerApresDesTirsRepartDeZero() {
		Flotte f=new Flotte();
		f.placer();
		for (Bateau b : f.bateaux) for (int i=0;i<b.ln;i++) f.tirer(b.position(i).l,b.position(i).c);
		f.tirer(0,0);
		f.placer();
		assertFalse(f.coule);
		for (int l=0;l<Config.nbLignes;l++) {
			for (int c=0;c<Config.nbColonnes;c++) {
				assertEquals(' ',f.maGrille.contenu[l][c]);
				assertFalse(f.maGrille.touche[l][c] || f.maGrille.coule[l][c]);
			}
		}
	}

	@Test
	public void moveRefuseUneCollisionEtLesBords() {
		Flotte f=new Flotte();
		f.placer();
		// Ship i has length i+2 and is laid on row 2i from column 0, so ship 1 fills row 2 at
		// columns 0 to 2.
		for (int i=0;i<f.bateaux.length;i++) f.bateaux[i].move(2*i,0,2*i,i+1);
		Bateau b=f.bateaux[0];
		assertTrue(f.move(b,1,0,1,1));
		assertFalse(f.move(b,2,0,2,1));			// sur le bateau suivant
		assertFalse(f.move(b,1,Config.nbColonnes-1,1,Config.nbColonnes));
		assertFalse(f.move(b,0,-1,0,0));
		assertFalse(f.move(b,-1,0,-1,1));
		// Each refused move leaves the ship on the last place it was accepted.
		assertArrayEquals(new int[] {1,0,1,1},new int[] {b.l1,b.c1,b.l2,b.c2});
	}
}
