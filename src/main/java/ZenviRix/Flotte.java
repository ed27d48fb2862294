package ZenviRix;

public class Flotte {
	private int nbPlaces=0;        // indice du bateau en train d'être placé
	/**
	 * Sized from Config.nbBateaux when the fleet is built, so Config must be set first.
	 */
	public Bateau bateaux[]=new Bateau[Config.nbBateaux];		// chaque flotte a ses propres bateaux
	private int nbcoules;		// initialisé à 0 par placer()
	public boolean coule;
	/**
	 * une grille est la vue de l'adversaire, qui doit être remise à zéro à chaque partie
	 */
	public Grille maGrille=new Grille();
	private boolean collision(Bateau b) {
		for (int i=0;i<nbPlaces;i++) {
			if (bateaux[i]!=b &&  bateaux[i].collision(b)) return true;
		}
		return false;
	}
	private int contenu(int l,int c) {
		for (int i=0;i<nbPlaces;i++)  {
			int ln=bateaux[i].contenu(l, c);
			if (ln!=0) return ln;
		}
		return 0;
	}
	/** placer ne place pas tous les bateaux d'un coup, mais un à la fois en tirant une position au hasard jusqu'à ce qu'il n'y ait plus de collision
	 * ceci signifie qu'il faudra, lors de la saisie des bateaux par le joueur, utiliser d'autres primitives de mouvements
	 * à base de move successifs avec les touches du curseur.
	 * placer peut être utilisé après un simple constructeur ou pour une nouvelle partie
	 */
	public void placer() {
		nbcoules=0;coule=false;
		nbPlaces=0;
		maGrille.reinit();
		while (nbPlaces<Config.nbBateaux) {
			Bateau b=new Bateau();
			// Lengths are nbPlaces+2, so four ships get 2, 3, 4 and 5. Because they differ, a
			// length identifies its ship in the grid.
			do b.placeRandom(nbPlaces+2); while (collision(b));		// plus il y a de bateaux placés, plus il y a de tentatives ... 
			bateaux[nbPlaces]=b;
			nbPlaces++;
		}
	}
	
	public Bateau bateau(int l,int c) {
		for (int i=0;i<nbPlaces;i++) {
			int ln=bateaux[i].contenu(l, c);
			if (ln!=0) return bateaux[i];
		}
		return null;
	}
	/**
	 * tirer affecte la grille plus (éventuellement) un ou plusieurs bateaux
	 */
	public void tirer(int l,int c) {
		Bateau b=bateau(l,c);
		if (b==null) {
			// Only the first shot on a cell counts; a repeat changes nothing.
			if (maGrille.contenu[l][c]==' ')  {
				maGrille.contenu[l][c]='X';
				maGrille.touche[l][c]=false;
				maGrille.coule[l][c]=false;
			}
		} else if (maGrille.contenu[l][c]==' ') {
			b.tirer(l, c);
			// Writes the length as one digit, e.g. '4', which Grille reads back. A length above 9
			// would not fit one character.
			maGrille.contenu[l][c]=String.valueOf(contenu(l, c)).charAt(0); 
			maGrille.touche[l][c]=true;
			maGrille.coule[l][c]=false;
			if (b.coule) {
				for (int i=0;i<b.ln;i++) {
					Cellule cel=b.position(i);
					maGrille.coule[cel.l][cel.c]=true;
				}	
				nbcoules++;
				if (nbcoules>=nbPlaces) coule=true;
			}
		}
	}
	/**
	 *move n'a pas le droit de laisser un bateau dans un autre existant
	 *il peut y avoir plusieurs vérifications de positions possibles, à commencer avec la collision
	 */
	public boolean move(Bateau b,int l1,int c1,int l2, int c2) {
		/* sauvegarde l'ancienne position pour la restaurer en cas de collision */ 
		int sl1=b.l1;int sl2=b.l2;
		int sc1=b.c1;int sc2=b.c2;
		// The near ends are checked against 0 and the far ends against the grid's size, so l1<=l2
		// and c1<=c2 are expected. An off-grid move returns false and leaves b untouched.
		if (l1<0 || c1<0) return false;
		if (l2>=Config.nbLignes) return false;
		if (c2>=Config.nbColonnes) return false;
		b.l1=l1;b.l2=l2;b.c1=c1;b.c2=c2;
		if (collision(b)) {
			b.l1=sl1;b.l2=sl2;b.c1=sc1;b.c2=sc2;
			return false;
		}
		return true;
	}

}
