/*
 * Holds members that subclasses expose by lowercase name and by index. Assignment, cloning and
 * reset all walk the members by index until getMembreByIndex returns false.
 */
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Objet à membres, accessibles par nom (en minuscules) ou par indice.
 */
public abstract class WDClasse extends WDObjet
{
	/**
	 * Filled in by getMembreByIndex; only m_refMembre is read here.
	 */
	public static class Membre
	{
		public WDObjet m_refMembre;
		public String m_strNomMembre;
		public boolean m_bStatique;
		public String m_strNomMembreWL;
		public boolean m_bSerialisable;
	}

	/** Membre de nom donné, la casse ignorée ; null s'il n'existe pas. */
	public final WDObjet getMembre(String nom)
	{
		return getMembreByName(nom.toLowerCase());
	}

	protected WDObjet getMembreByName(String nomMembre)
	{
		return null;
	}

	/**
	 * Fills rMembre for the given index and returns true, or returns false past the last member;
	 * the base class has none.
	 */
	protected boolean getMembreByIndex(int index, Membre rMembre)
	{
		return false;
	}

	@Override
	public String getString()
	{
		return getNomType();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// When the source is also a WDClasse, members are copied pairwise by index, stopping at
		// the shorter of the two member lists. Other values go to the base assignment.
		WDObjet source = valeur.getValeur();
		if (!(source instanceof WDClasse)) {
			super.setValeur(valeur);
			return;
		}
		Membre cible = new Membre();
		Membre membre = new Membre();
		for (int i = 0; getMembreByIndex(i, cible) && ((WDClasse) source).getMembreByIndex(i, membre); i++) {
			cible.m_refMembre.setValeur(membre.m_refMembre);
		}
	}

	@Override
	public WDObjet getClone()
	{
		try {
			// Requires a no-argument constructor, possibly private, then copies this object's
			// members into the new instance.
			java.lang.reflect.Constructor<? extends WDClasse> constructeur = getClass().getDeclaredConstructor();
			constructeur.setAccessible(true);
			WDClasse copie = constructeur.newInstance();
			copie.setValeur(this);
			return copie;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void razVariable()
	{
		Membre membre = new Membre();
		for (int i = 0; getMembreByIndex(i, membre); i++) {
			membre.m_refMembre.razVariable();
		}
	}
}
