/*
 * Starts "for each" loops over indexed collections, handing the iteration to the collection's own
 * cursor.
 */
package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.collection.IndexedCollection;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

public final class WDParcoursFactory
{
	public static WDObjet creerVariableParcours(WDObjet collection)
	{
		return ((IndexedCollection) collection).getDefaultElement();
	}

	public static IWDParcours pourTout(WDObjet collection, WDObjet variable, WDObjet compteur, WDObjet depart, WDObjet pas, int options)
	{
		if (!(collection instanceof IndexedCollection)) {
			// raiseError throws, so the cast below is reached only for indexed collections.
			WDErreurManager.raiseError(collection.getNomType() + " ne peut pas être parcouru");
		}
		// The 2 bit of options becomes the cursor's indexed flag; the iterative flag is always
		// false here.
		return ((IndexedCollection) collection).createCursor(depart, compteur, pas, false, (options & 2) != 0);
	}
}
