/*
 * Holds the row l and column c of one grid cell.
 */
package ZenviRix;

public class Cellule {
	public int l,c;
}
