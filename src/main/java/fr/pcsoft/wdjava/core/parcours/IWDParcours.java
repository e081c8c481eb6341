package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Parcours "POUR TOUT".
 */
public interface IWDParcours
{
	/** Passe à l'élément suivant ; false à la fin du parcours. */
	public boolean testParcours();

	/**
	 * Element reached by the last successful testParcours.
	 */
	public WDObjet getVariableParcours();

	public void finParcours();
}
