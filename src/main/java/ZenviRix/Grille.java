package ZenviRix;

import sys.MyRandom;

public  class Grille {
	/**
	 * la grille est un tableau de cellules plus une information sur l'identité des bateaux et la présence ou
	 * pas de destruction complète
	 */
	public char [][]contenu=new char[Config.nbLignes][Config.nbColonnes];
	/**
	 * Sized from Config when built, so Config.initialize must run first.
	 */
	boolean touche[][]= new boolean[Config.nbLignes][Config.nbColonnes];
	boolean coule  [][]= new boolean[Config.nbLignes][Config.nbColonnes];
	/**
	 * La méthode de tir consiste à tirer sur toutes les cases situées sur des diagonales,
	 * en espaçant ces diagonales de la distance maille.
	 * Bien sûr, cette méthode ne donne pas de réponses au cas où on toucherait un bateau en détruirait pas la flotte.
	 */
	 int diagonale;
	 int maille;
	 void reinit() {
		for (int l=0;l<Config.nbLignes;l++) {
			for (int c=0;c<Config.nbColonnes;c++) {
				contenu[l][c]=' ';
				touche[l][c]=false;
				coule[l][c]=false;	
			}
		}
		// The start diagonal is in 0..nbLignes+nbColonnes-1, and reinit also restores the spacing
		// to 4.
		diagonale=MyRandom.nextInt(Config.nbLignes+Config.nbColonnes);
		maille=4;
	}
	public Grille() {
		reinit();
	}
	private Cellule trouvertouche() {
	   /*
		 la recherche débute  toujours dans le coin  NordOuest (0,0) et elle procède de ligne en ligne.
	    */
		for (int l=0;l<Config.nbLignes;l++) {
			for (int c=0;c<Config.nbColonnes;c++) {
				if (touche[l][c] && !coule[l][c]) {
					Cellule cel=new Cellule();
					cel.l=l;cel.c=c;
					return cel;
				}
			}
		}
		return null;
	}
	private boolean procheToucheMemeBateau(int l,int c, int deltal,int deltac) {
		int l2=l+deltal;
		if (l2<0 || l2>=Config.nbLignes) return false;
		int c2=c+deltac;
		if (c2<0 || c2>=Config.nbColonnes) return false;
		if (!touche[l2][c2]) return false;
		// Ship lengths differ, so an equal digit means the same ship.
		if (contenu[l2][c2]!=contenu[l][c]) return false;
		return true;
	}
	/**
	 * attention, ces cases sont celles d'un même bateau de taille pouvant accueillir contenu[l][c] qui a été touché
	 */
	private int nbLibre1Sens(int l,int c,int dl,int dc) {
		int ln=0;
		while (true) {
			l+=dl;
			if (l<0 || l>=Config.nbLignes) return ln;
			c+=dc;
			if (c<0 || c>=Config.nbColonnes) return ln;
			if (contenu[l][c]=='X') return ln;
			if (touche[l][c]) return ln;
			if (coule[l][c]) return ln;
			ln++;
		}
	}
	 private int toucheTaillePossibleDansUnSens(int l,int c, int dl,int dc) {
		 // The hit cell plus the free cells on both sides: 2 free above and 1 below give 4.
		 return 1+nbLibre1Sens(l,c,dl,dc)+nbLibre1Sens(l,c,-dl,-dc);
	}
	private Cellule choisirToucheDirection(int l,int c) {
		Cellule cel=new Cellule();
		cel.l=-1;cel.c=0;
		if (procheToucheMemeBateau(l,c, cel.l, cel.c)) return cel;
		cel.l=1;if (procheToucheMemeBateau(l,c, cel.l, cel.c)) return cel;
		cel.l=0;cel.c=-1;if (procheToucheMemeBateau(l,c, cel.l, cel.c)) return cel;
		cel.c=1;if (procheToucheMemeBateau(l,c, cel.l, cel.c)) return cel;
			// si aucun voisin n'est touché à ce stade, c'est que le précédent coup exécuté a touché une case
		int besoin; cel.l=1;cel.c=0;
		besoin=Integer.parseInt(String.valueOf(contenu[l][c]));
		if (toucheTaillePossibleDansUnSens(l,c, cel.l, cel.c)>=besoin)  return cel;
		else {cel.l=0;cel.c=1;return cel;}
	}
	private Cellule nextDansUnSens(int l,int c,int dl,int dc)
	{
		Cellule cel=new Cellule();
		cel.l=l;cel.c=c;
		char contenu0=contenu[l][c];
		cel.l+=dl;cel.c+=dc;
		// Skips this ship's hit cells to reach the first cell not yet shot. A miss, a sunk cell or
		// another ship's hit ends the search.
		while (cel.l>=0 && cel.l<Config.nbLignes && cel.c>=0 && cel.c<Config.nbColonnes) {
			char proche=contenu[cel.l][cel.c];
			if (proche==' ') return cel;
			if (proche=='X') break;
			if (coule[cel.l][cel.c]) break;
			if (!touche[cel.l][cel.c]) return cel;
			if (proche!=contenu0) break;
			cel.l+=dl;
			cel.c+=dc;
		}
		return null;
	}
	private Cellule nextDansLesDeuxSens(int l,int c, int dl,int dc) {
		Cellule cel=nextDansUnSens(l,c,dl,dc);
		// Null when both ways are blocked, and trouverNextAttaque then returns null.
		if (cel==null) cel=nextDansUnSens(l,c, -dl,-dc);
		return cel;
		
	}
	private Cellule caseDiagonaleLibre(int l,int c) {
		Cellule cel = new Cellule();
		cel.l=l;cel.c=c;
		while (true) {
			// Walks down-right to the first cell never shot, and returns null past the edge.
			if (contenu[cel.l][cel.c]!='X' && !touche[cel.l][cel.c] && !coule[cel.l][cel.c]) return cel;
			cel.l++;cel.c++;
			if (cel.l>=Config.nbLignes ||cel.c>=Config.nbColonnes) return null;
		}
	}
	/**
	 *  isLibre ne gère pas les touches et les coules
	 * @return vrai si il n'y qu'un espace vide entre deux points d'une grille assez grande pour contenir un bateaux
	 */
	boolean isLibre(int l1,int c1,int l2, int c2) {
		for (int l=l1;l<=l2;l++) for (int c=c1;c<=c2;c++) if (contenu[l][c]!=' ') return false;
		return true;
	}
	public Cellule trouverNextAttaque() {
		/**
		 * puis par l'envoi de projectiles supplémentaires dans la même direction .
		 */
		Cellule touche=trouvertouche();
		if (touche!=null) {
			 Cellule direction=choisirToucheDirection(touche.l,touche.c);
			 return nextDansLesDeuxSens(touche.l,touche.c, direction.l,direction.c);
		} else {
			int d=diagonale;
			while (true) {
				Cellule resultat;
				int l,c;
				// Diagonal d starts at row nbLignes-1-d, column 0, or on row 0 at column
				// d-nbLignes. On a 10x10 grid, d=0 is (9,0) and d=12 is (0,2).
				if (d<Config.nbLignes) {
					l=Config.nbLignes-1-d;c=0;
				} else {
					l=0;c=d-Config.nbLignes;
				}
				resultat=caseDiagonaleLibre(l,c);
				if (resultat!=null) return resultat;
				d+=maille;
				if (d>=Config.nbLignes+Config.nbColonnes) d%=maille;
				// Back at the start diagonal, the spacing narrows to 2 and stays so until reinit.
				// A second full pass with nothing free gives null.
				if (d==diagonale) {
					if (maille==2) return null;
					maille=2;
				}
			}		
		}
	}
}
