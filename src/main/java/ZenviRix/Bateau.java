/*
 * Models one ship as a straight run of cells from (l1,c1) to (l2,c2), with one hit flag per cell.
 * placeRandom must run first, since it sizes touche; tirer then records hits and sets coule once
 * every cell is hit.
 */
package ZenviRix;

import sys.MyRandom;

public class Bateau {
	public int ln;			// vaudrait mieux un getLongueur()
	public boolean coule;
	public int l1,c1,l2,c2;
	public boolean touche[];
	void placeRandom(int lng) {
		ln=lng;					// la longueur peut être fixée ici ou limitée à 7
		touche=new boolean[lng];
		for (int i=0;i<lng;i++) touche[i]=false;
		coule=false;
		// Redraws until the far end fits the grid: length 4 starting at row 8 going down ends at
		// row 11, so on 10 rows it is drawn again.
		do {
			l1=MyRandom.nextInt(Config.nbLignes);
			c1=MyRandom.nextInt(Config.nbColonnes);
			if (MyRandom.nextInt(2)>0) {
				l2=l1+ln-1;c2=c1;
			} else {
				l2=l1;c2=c1+ln-1;
			}
		} while (l2>=Config.nbLignes || c2>=Config.nbColonnes);
	}
	public boolean isHorizontal() {
		return c2-c1>l2-l1;
	}
	public void move(int ldebut,int cdebut,int lfin, int cfin) {
		l1=ldebut;c1=cdebut;l2=lfin;c2=cfin;
	}
	private boolean dans(int l,int c) {
		if (l<l1 || l>l2) return false;
		if (c<c1 || c>c2) return false;
		return true;
	}
	    
	Cellule position(int index) {
		if (index>=ln) return null;
		Cellule cel=new Cellule();
		if (l1==l2) {cel.l=l1;cel.c=c1+index;}
		else {cel.l=l1+index;cel.c=c1;}
		return cel;
	}
	int contenu(int l,int c) {
		if (dans(l,c)) return ln;
		return 0;
	}
	public boolean isTouche(int l,int c) {
		// On a straight ship one of l-l1 and c-c1 is zero, so their sum is the cell's offset from
		// the start.
		if (dans(l,c)) return touche[l-l1+c-c1];
		return false;		
	}
	void tirer(int l,int c) {
		if (dans(l,c)) {
			int nbTouch=0;
			touche[l-l1+c-c1]=true;
			for (int i=0;i<ln;i++) if (touche[i]) nbTouch++;
			if (nbTouch==ln) coule=true;
		}
	}
	// vrai si une case de ce bateau est occupée par l'autre bateau
	boolean collision(Bateau autre) {
		for (int l=l1;l<=l2;l++) {
			for (int c=c1;c<=c2;c++) {
				if (autre.dans(l,c)) return true;
			}
		}
		return false;
	}
	
}
