package fr.pcsoft.wdjava.core.collection;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Base des collections parcourables par indice.
 */
public abstract class CollectionBase extends WDObjet implements IndexedCollection
{
	/**
	 * The text value of a collection is its type name, not its elements.
	 */
	@Override
	public String getString()
	{
		return getNomType();
	}
}
