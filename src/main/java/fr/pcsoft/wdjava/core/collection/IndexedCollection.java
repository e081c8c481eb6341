package fr.pcsoft.wdjava.core.collection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

public interface IndexedCollection
{
	/**
	 * Retourne l'élément de la collection situé à la position donnée.
	 * 
	 * @param position
	 *           Position de l'élément dans la collection (valeur à partir de 0).
	 * @return L'élément de la collection.
	 */
	public WDObjet getElementAt(long position);

	/**
	 * Retourne l'élément de la collection désigné par le nom donné.
	 * 
	 * @param nomElement
	 *           Nom de l'élément à rechercher dans la collection.
	 * @return L'élément de la collection.
	 */
	public WDObjet getElementByName(String nomElement);

	/**
	 * Retourne la classe des éléments de cette collection.
	 */
	public Class getElementClass();

	/**
	 * Retourne un curseur parcourant la collection.
	 * 
	 * @return le curseur
	 */
	public IWDParcours createCursor(WDObjet startObj, WDObjet counterObj, WDObjet stepObj,boolean iterativeFlag,boolean indexedFlag);

	/**
	 * Return the default element of this collection.
	 * 
	 * @return the default element of this collection
	 */
	public WDObjet getDefaultElement();

	/**
	 * Retourne le nombre d'élément dans la collection
	 * 
	 * @return le nombre d'élément.
	 */
	public long getCount();

	/**
	 * Retourne le type des éléments de la collection.
	 * 
	 * @return le type des éléments
	 */
	public int getType();
}
