/*
 * Base class of every WLanguage value. Every setter funnels into setValeur(String), which raises
 * an error here, so a writable subclass overrides that one method. Reads go through getString,
 * from which getBoolean, getDouble and getInt derive. Comparison operators unwrap the left operand
 * with getValeur and delegate to comparer, which picks text, numeric or boolean comparison from
 * the two natures.
 */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Valeur WLanguage : les comparaisons se font par valeur, d'un type à l'autre.
 */
public abstract class WDObjet implements Cloneable
{
	public abstract String getString();

	public WDObjet getValeur()
	{
		return this;
	}

	public void setValeur(WDObjet valeur)
	{
		setValeur(valeur.getString());
	}

	public void setValeur(String valeur)
	{
		WDErreurManager.raiseError("Affectation impossible dans " + getNomType());
	}

	public void setValeur(int valeur)
	{
		setValeur(String.valueOf(valeur));
	}

	public void setValeur(boolean valeur)
	{
		// Booleans are stored as "1" and "0", which getBoolean reads back.
		setValeur(valeur ? "1" : "0");
	}

	public boolean getBoolean()
	{
		String s = getString();
		// No trimming is done: " 0" counts as true, while "FAUX" counts as false.
		return !s.isEmpty() && !s.equals("0") && !s.equalsIgnoreCase("faux") && !s.equalsIgnoreCase("false");
	}

	public int getInt()
	{
		// The cast truncates toward zero: "3.9" gives 3, "-3.9" gives -3.
		return (int) getDouble();
	}

	public double getDouble()
	{
		try {
			return Double.parseDouble(getString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Nature de la valeur pour les comparaisons : 0 texte, 1 numérique, 2 booléen. */
	protected int getNature()
	{
		return 0;
	}

	private static int comparer(WDObjet a, Object b)
	{
		if (b instanceof WDObjet) {
			b = ((WDObjet) b).getValeur();
		}
		int natureB = b instanceof Boolean ? 2 : b instanceof Number ? 1 : b instanceof WDObjet ? ((WDObjet) b).getNature() : 0;
		String texteB = b instanceof WDObjet ? ((WDObjet) b).getString() : String.valueOf(b);
		// The higher nature wins: text "10" against Integer 9 takes nature 1 and compares 10.0
		// with 9.0, giving a positive result where text order would give a negative one.
		int nature = Math.max(a.getNature(), natureB);
		if (nature == 2) {
			// A number counts as true when non-zero; text is converted by a WDChaineU's
			// getBoolean.
			boolean vb = b instanceof Boolean ? (Boolean) b : b instanceof Number ? ((Number) b).doubleValue() != 0 : new WDChaineU(texteB).getBoolean();
			return Boolean.compare(a.getBoolean(), vb);
		}
		if (nature == 1) {
			try {
				return Double.compare(Double.parseDouble(a.getString().trim()), Double.parseDouble(texteB.trim()));
			} catch (NumberFormatException e) {
				// comparaison textuelle d'une valeur non numérique
			}
		}
		// Text order is String.compareTo, which is case-sensitive.
		return a.getString().compareTo(texteB);
	}

	public boolean opEgal(Object valeur)
	{
		return comparer(getValeur(), valeur) == 0;
	}

	public boolean opDiff(Object valeur)
	{
		return !opEgal(valeur);
	}

	public boolean opInfEgal(Object valeur)
	{
		return comparer(getValeur(), valeur) <= 0;
	}

	public boolean opSupEgal(Object valeur)
	{
		return comparer(getValeur(), valeur) >= 0;
	}

	/** Concaténation. */
	public WDObjet opPlus(Object valeur)
	{
		return new WDChaineU(getString() + (valeur instanceof WDObjet ? ((WDObjet) valeur).getString() : String.valueOf(valeur)));
	}

	public void opInc()
	{
		WDErreurManager.raiseError("Incrémentation impossible dans " + getNomType());
	}

	/** Texte à partir de la position donnée (1 pour le premier caractère). */
	public WDObjet extraireFinChaine(int position)
	{
		String s = getString();
		// The start is clamped: position 0 or less returns the whole text, and a position past the
		// end returns an empty one; "abcdef" from 3 gives "cdef".
		return new WDChaineU(s.substring(Math.min(s.length(), Math.max(0, position - 1))));
	}

	public WDObjet get(int indice)
	{
		WDErreurManager.raiseError(getNomType() + " n'est pas un tableau");
		return null;
	}

	public void setProp(EWDPropriete propriete, Object valeur)
	{
		WDErreurManager.raiseError("Propriété " + propriete + " inconnue pour " + getNomType());
	}

	public WDObjet getProp(EWDPropriete propriete)
	{
		WDErreurManager.raiseError("Propriété " + propriete + " inconnue pour " + getNomType());
		return null;
	}

	public Object checkType(Class classe)
	{
		return classe.isInstance(this) ? this : null;
	}

	public WDObjet getClone()
	{
		try {
			// Object.clone makes a shallow copy, sharing any referenced objects.
			return (WDObjet) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	public String getNomType()
	{
		return getClass().getSimpleName();
	}

	public void razVariable()
	{
		// In this base class, clearing calls setValeur(""), which raises the assignment error.
		setValeur("");
	}

	public int getTypeVarExt()
	{
		return 16;
	}

	public boolean isFenetre()
	{
		return false;
	}

	@Override
	public String toString()
	{
		return getString();
	}
}
