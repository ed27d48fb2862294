/*
 * Starts the real application through its main method, then plays it by sending mouse and key
 * events straight to the grid panels on the Swing thread. Each test first starts a new game from
 * the menu and counts shots by the non-blank cells of each fleet's grid.
 */
package JalraBex;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import ZenviRix.Bateau;
import ZenviRix.Config;
import ZenviRix.Flotte;

/**
 * Lance le jeu comme main, puis joue avec la souris et le clavier (sous Xvfb sans écran).
 */
public class ZenviRixJavViewTest {
	static ZenviRixJavView vue;

	@BeforeClass
	public static void lancer() throws Exception {
		ZenviRixJavApp.main(new String[0]);
		// An empty task run with invokeAndWait returns only after the events queued before it, so
		// the main view exists when it is read.
		SwingUtilities.invokeAndWait(() -> {});		// startup est passé
		vue=(ZenviRixJavView) ZenviRixJavApp.getApplication().getMainView();
	}
	static void clic(JComponent p,int l,int c) throws Exception {
		int t=Config.caseSize;
		SwingUtilities.invokeAndWait(() -> p.dispatchEvent(
				new MouseEvent(p,MouseEvent.MOUSE_PRESSED,0,0,c*t+t/2,l*t+t/2,1,false)));
	}
	static void touche(int code) throws Exception {
		// The event goes directly to gauche, so the test does not depend on which component holds
		// the focus.
		SwingUtilities.invokeAndWait(() -> vue.gauche.dispatchEvent(
				new KeyEvent(vue.gauche,KeyEvent.KEY_PRESSED,0,0,code,KeyEvent.CHAR_UNDEFINED)));
	}
	static void nouvellePartie() throws Exception {
		SwingUtilities.invokeAndWait(() -> vue.getMenuBar().getMenu(0).getItem(0).doClick());
	}
	static int tirs(Flotte f) {
		int n=0;
		for (char[] ligne : f.maGrille.contenu) for (char tir : ligne) if (tir!=' ') n++;
		return n;
	}

	@Test
	public void unClicTireEtLOrdinateurRepond() throws Exception {
		nouvellePartie();
		clic(vue.droite,4,4);
		assertEquals(1,tirs(vue.ordinateur));
		assertEquals(1,tirs(vue.joueur));
		clic(vue.droite,4,4);		// case déjà tirée
		assertEquals(1,tirs(vue.ordinateur));
		assertEquals(1,tirs(vue.joueur));
	}

	@Test
	public void lesFlechesDeplacentUnBateauJusquAuPremierTir() throws Exception {
		nouvellePartie();
		Bateau[] b=vue.joueur.bateaux;
		// Ship i lies on row 3i from column 0, so ship 0 can go down one row and turn into rows 1
		// to 2 without meeting ship 1 on row 3.
		for (int i=0;i<b.length;i++) b[i].move(3*i,0,3*i,b[i].ln-1);
		clic(vue.gauche,0,0);
		touche(KeyEvent.VK_UP);		// hors de la grille : refusé
		assertEquals(0,b[0].l1);
		touche(KeyEvent.VK_DOWN);
		assertEquals(1,b[0].l1);
		touche(KeyEvent.VK_SPACE);
		assertFalse(b[0].isHorizontal());
		assertEquals(2,b[0].l2);
		// The first shot ends placement, so the later DOWN must leave the ship on row 1.
		clic(vue.droite,0,0);
		touche(KeyEvent.VK_DOWN);
		assertEquals(1,b[0].l1);
	}

	@Test
	public void coulerLaFlotteGagneEtUneNouvellePartieRepartDeZero() throws Exception {
		nouvellePartie();
		for (Bateau b : vue.ordinateur.bateaux)
			for (int l=b.l1;l<=b.l2;l++) for (int c=b.c1;c<=b.c2;c++) clic(vue.droite,l,c);
		assertTrue(vue.ordinateur.coule);
		assertEquals("Gagné !",vue.etat.getText());
		int joues=tirs(vue.joueur);
		// With the game over, presses on fresh cells must not make the computer fire again.
		for (int l=0;l<Config.nbLignes;l++) clic(vue.droite,l,l);		// la partie est finie
		assertEquals(joues,tirs(vue.joueur));
		nouvellePartie();
		assertEquals(0,tirs(vue.joueur)+tirs(vue.ordinateur));
		assertFalse(vue.ordinateur.coule);
	}
}
