package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class WDAPIDate
{
	/** Date du jour, AAAAMMJJ. */
	public static WDObjet dateSys()
	{
		// Each call builds its own formatter, so no SimpleDateFormat instance is shared between
		// threads. Always 8 characters.
		return new WDChaineU(new SimpleDateFormat("yyyyMMdd").format(new Date()));
	}

	/** Date et heure, AAAAMMJJHHMMSS suivi des millisecondes. */
	public static WDObjet dateHeureSys()
	{
		// 17 characters: 8 for the date, 6 for the time, 3 for milliseconds.
		return new WDChaineU(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
	}
}
