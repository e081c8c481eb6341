/*
 * Describes how elements of a WLanguage array are created and typed.
 */
package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Crée les éléments d'un tableau.
 */
public interface IWDAllocateur
{
	public WDObjet creerInstance();

	public Class getClasseWD();

	public int getTypeWL();

	public boolean isDynamique();
}
