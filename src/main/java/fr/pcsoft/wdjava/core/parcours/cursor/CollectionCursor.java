/*
 * Walks an indexed collection from a 1-based start by a fixed step. Each call to testParcours
 * fetches an element and writes its 1-based position into an optional counter, and it must come
 * before each read of the loop variable.
 */
package fr.pcsoft.wdjava.core.parcours.cursor;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.collection.IndexedCollection;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

/**
 * Parcours des éléments d'une collection, du premier au dernier.
 */
public class CollectionCursor implements IWDParcours
{
	protected final IndexedCollection collection;
	protected WDObjet currentElement = null;
	private final WDObjet compteur;
	private long position;
	private final long pas;

	public CollectionCursor(IndexedCollection collection, WDObjet depart, WDObjet compteur, WDObjet pas, boolean iterativeFlag, boolean indexedFlag)
	{
		this.collection = collection;
		this.compteur = compteur;
		this.pas = pas != null ? pas.getInt() : 1;
		// Starts one step before the first index, so the first testParcours lands on it. For
		// example, start 3 and step 2 give 0, then 2, which is the zero-based index of element 3.
		position = (depart != null ? depart.getInt() - 1 : 0) - this.pas;
	}

	protected void fetchCurrent()
	{
		currentElement = collection.getElementAt(position);
	}

	@Override
	public boolean testParcours()
	{
		position += pas;
		// Stops once the position leaves the range 0 to count minus one, which also ends loops
		// with negative steps.
		if (position < 0 || position >= collection.getCount()) {
			currentElement = null;
			return false;
		}
		fetchCurrent();
		if (compteur != null) {
			compteur.setValeur((int) position + 1);
		}
		return true;
	}

	@Override
	public WDObjet getVariableParcours()
	{
		return currentElement;
	}

	@Override
	public void finParcours()
	{
		currentElement = null;
	}
}
