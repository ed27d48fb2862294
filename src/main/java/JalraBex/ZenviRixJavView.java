/*
 * Runs one game of the fleet battle in a single window, with the player's fleet on the left and
 * the computer's fleet on the right. A new game places both fleets at random and starts the
 * placement phase. During that phase a mouse press on the left grid selects a ship, and the arrow
 * keys or space move or turn it through Flotte.move. A press on the right grid fires through
 * tirer, which ends placement, then fires the computer's reply, plays a sound for each shot and
 * stops the game once a fleet is sunk. The placement, choisi and fini flags are shared by the
 * listeners and the painting code.
 */
package JalraBex;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

import org.jdesktop.application.FrameView;
import org.jdesktop.application.SingleFrameApplication;

import sys.Sound;
import ZenviRix.Bateau;
import ZenviRix.Cellule;
import ZenviRix.Config;
import ZenviRix.Flotte;

/**
 * La fenêtre du jeu : à gauche la flotte du joueur, à droite celle de l'ordinateur.
 */
public class ZenviRixJavView extends FrameView {
	Flotte joueur,ordinateur;
	Plateau gauche,droite;
	JLabel etat=new JLabel();
	Bateau choisi;			// bateau du joueur sélectionné pour être déplacé
	boolean placement;		// vrai jusqu'au premier tir de la partie
	boolean fini;

	public ZenviRixJavView(SingleFrameApplication app) {
		super(app);
		// les flottes et leurs grilles prennent leur taille dans Config
		Config.setScreen(301,301);
		Config.initialize();
		joueur=new Flotte();
		ordinateur=new Flotte();
		gauche=new Plateau(joueur,true);
		droite=new Plateau(ordinateur,false);
		gauche.setFocusable(true);
		gauche.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				// The row comes from y and the column from x. bateau gives null on water, so a
				// press on empty water changes nothing.
				Bateau b=joueur.bateau(e.getY()/Config.caseSize,e.getX()/Config.caseSize);
				if (placement && b!=null) {
					choisi=b;
					// Keys are read by gauche's own listener, so the left grid must own the focus
					// before the arrows can move the selected ship.
					gauche.requestFocusInWindow();
					gauche.repaint();
				}
			}
		});
		gauche.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Once the first shot is fired, or while no ship is selected, every key is
				// ignored.
				if (!placement || choisi==null) return;
				Bateau b=choisi;
				switch (e.getKeyCode()) {
				case KeyEvent.VK_UP: deplacer(-1,0); break;
				case KeyEvent.VK_DOWN: deplacer(1,0); break;
				case KeyEvent.VK_LEFT: deplacer(0,-1); break;
				case KeyEvent.VK_RIGHT: deplacer(0,1); break;
				case KeyEvent.VK_SPACE:		// tourne autour de sa première case
					// The ship turns about its first cell. A horizontal ship of length 2 on row 1,
					// columns 0 to 1, becomes rows 1 to 2 in column 0.
					if (b.isHorizontal()) joueur.move(b,b.l1,b.c1,b.l1+b.ln-1,b.c1);
					else joueur.move(b,b.l1,b.c1,b.l1,b.c1+b.ln-1);
				}
				gauche.repaint();
			}
		});
		droite.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				int l=e.getY()/Config.caseSize,c=e.getX()/Config.caseSize;
				// Only the lower and right edges are checked, because the right panel can be
				// painted larger than the grid.
				if (l<Config.nbLignes && c<Config.nbColonnes) tirer(l,c);
			}
		});
		JPanel grilles=new JPanel(new GridLayout(1,2,10,0));
		grilles.add(gauche);
		grilles.add(droite);
		JPanel fenetre=new JPanel(new BorderLayout());
		fenetre.add(grilles,BorderLayout.CENTER);
		fenetre.add(etat,BorderLayout.SOUTH);
		setComponent(fenetre);
		JMenuBar barre=new JMenuBar();
		JMenu partie=new JMenu("Partie");
		JMenuItem nouvelle=new JMenuItem("Nouvelle partie");
		nouvelle.addActionListener(e -> nouvellePartie());
		partie.add(nouvelle);
		barre.add(partie);
		setMenuBar(barre);
		nouvellePartie();
	}
	void nouvellePartie() {
		joueur.placer();
		ordinateur.placer();
		choisi=null;
		placement=true;
		fini=false;
		etat.setText("Placez vos bateaux (clic, flèches, espace), puis tirez à droite.");
		gauche.repaint();
		droite.repaint();
	}
	private void deplacer(int dl,int dc) {
		// Both ends shift by the same step. move leaves the ship where it was when the new place
		// leaves the grid or overlaps another ship.
		joueur.move(choisi,choisi.l1+dl,choisi.c1+dc,choisi.l2+dl,choisi.c2+dc);
	}
	/**
	 * le tir du joueur, puis la réponse de l'ordinateur
	 */
	void tirer(int l,int c) {
		// A cell that has already been shot no longer holds ' ', so a second press on it costs
		// neither side a turn.
		if (fini || ordinateur.maGrille.contenu[l][c]!=' ') return;
		placement=false;
		choisi=null;
		ordinateur.tirer(l,c);
		son(ordinateur,l,c);
		// After a winning shot the computer does not reply.
		if (ordinateur.coule) fin("Gagné !");
		else {
			Cellule cel=joueur.maGrille.trouverNextAttaque();
			joueur.tirer(cel.l,cel.c);
			son(joueur,cel.l,cel.c);
			if (joueur.coule) fin("Perdu !");
			else etat.setText("À vous de tirer.");
		}
		gauche.repaint();
		droite.repaint();
	}
	private void son(Flotte f,int l,int c) {
		Bateau b=f.bateau(l,c);
		// A miss gives "plouf". A hit gives "coule" when it sinks its ship and "touche" otherwise.
		Sound.play(b==null ? "plouf" : b.coule ? "coule" : "touche");
	}
	private void fin(String message) {
		fini=true;
		etat.setText(message);
	}

	/**
	 * une grille : les tirs reçus par la flotte, et ses bateaux si montrer
	 */
	class Plateau extends JPanel {
		Flotte flotte;
		boolean montrer;
		Plateau(Flotte f,boolean m) {
			flotte=f;montrer=m;
			// The extra pixel holds the closing border line, which drawRect draws at
			// nbColonnes*caseSize.
			setPreferredSize(new Dimension(Config.nbColonnes*Config.caseSize+1,Config.nbLignes*Config.caseSize+1));
		}
		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			int t=Config.caseSize;
			for (int l=0;l<Config.nbLignes;l++) {
				for (int c=0;c<Config.nbColonnes;c++) {
					char tir=flotte.maGrille.contenu[l][c];
					Bateau b=flotte.bateau(l,c);
					// Any mark other than blank or 'X' is a hit, painted red once its ship is sunk
					// and orange until then. The hidden fleet's ships only show through these
					// hits.
					if (tir!=' ' && tir!='X') g.setColor(b.coule ? Color.RED : Color.ORANGE);
					else if (montrer && b!=null) g.setColor(b==choisi ? Color.GREEN : Color.GRAY);
					else g.setColor(Color.CYAN);
					g.fillRect(c*t,l*t,t,t);
					g.setColor(Color.BLACK);
					g.drawRect(c*t,l*t,t,t);
					// The offsets roughly centre the mark: 'X' for a miss, the ship's length for a
					// hit.
					if (tir!=' ') g.drawString(String.valueOf(tir),c*t+t/2-3,l*t+t/2+5);
				}
			}
		}
	}
}
