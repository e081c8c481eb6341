/*
 * One-dimensional array whose elements come from the allocator. initItems creates the list
 * storage, and the element class and type reported are the allocator's.
 */
package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.collection.AbstractWDList;

import java.util.ArrayList;
import java.util.List;

/**
 * Tableau à une dimension dont les éléments sont créés par son allocateur.
 */
public class WDTableauSimple extends AbstractWDList<WDObjet>
{
	private final IWDAllocateur allocateur;
	private List<WDObjet> elements;

	public WDTableauSimple(int[] dimensions, IWDAllocateur allocateur)
	{
		this.allocateur = allocateur;
		// Calls get for each 1-based index up to the first dimension, so a size of 3 calls get(1),
		// get(2) and get(3).
		for (int i = 0; i < dimensions[0]; i++) {
			get(i + 1);
		}
	}

	@Override
	protected WDObjet newElement()
	{
		// Each new element is a fresh instance from the allocator.
		return allocateur.creerInstance();
	}

	@Override
	public List<WDObjet> getItems()
	{
		return elements;
	}

	@Override
	public void initItems()
	{
		elements = new ArrayList<WDObjet>();
	}

	@Override
	public Class getElementClass()
	{
		return allocateur.getClasseWD();
	}

	@Override
	public int getType()
	{
		return allocateur.getTypeWL();
	}
}
