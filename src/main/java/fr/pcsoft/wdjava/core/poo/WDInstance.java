/*
 * Wraps an allocated object: getValeur returns it, and string conversion and property reads and
 * writes go straight to it.
 */
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Référence sur un objet alloué.
 */
public class WDInstance extends WDObjet
{
	private final WDObjet objet;

	public WDInstance(WDObjet objet)
	{
		this.objet = objet;
	}

	@Override
	public WDObjet getValeur()
	{
		return objet;
	}

	@Override
	public String getString()
	{
		return objet.getString();
	}

	@Override
	public void setProp(EWDPropriete propriete, Object valeur)
	{
		objet.setProp(propriete, valeur);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		return objet.getProp(propriete);
	}
}
