/*
 * Iterates over a data file using the rowids taken when the loop starts, and loads each row into
 * the thread's buffer. The file itself is the loop variable.
 */
package fr.pcsoft.wdjava.core.parcours.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;

/**
 * Parcours "POUR TOUT" d'un fichier de données, dans l'ordre des rowids relevés au départ.
 */
public final class WDParcoursFichier implements IWDParcours
{
	private final WDFichierHF fichier;
	private final long[] rowids;
	private int indice = 0;

	private WDParcoursFichier(WDFichierHF fichier)
	{
		this.fichier = fichier;
		rowids = fichier.getRowids();
	}

	public static IWDParcours pourTout(WDObjet fichier, WDObjet rubrique, boolean sens)
	{
		return new WDParcoursFichier((WDFichierHF) fichier);
	}

	@Override
	public boolean testParcours()
	{
		// Rows deleted since the snapshot fail to load and are skipped.
		while (indice < rowids.length) {
			if (fichier.charger(rowids[indice++])) {
				return true;
			}
		}
		// At the end the buffer is emptied and the current position dropped.
		fichier.horsFichier();
		return false;
	}

	@Override
	public WDObjet getVariableParcours()
	{
		return fichier;
	}

	@Override
	public void finParcours()
	{
		// Moves past the last rowid, so any later testParcours returns false.
		indice = rowids.length;
	}
}
