/*
 * 32-bit integer value that defaults to zero.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDEntier extends WDObjet
{
	private int valeur;

	public WDEntier()
	{
	}

	public WDEntier(long valeur)
	{
		// The int cast keeps only the low 32 bits of the long.
		this.valeur = (int) valeur;
	}

	public WDEntier(WDObjet valeur)
	{
		this.valeur = valeur.getInt();
	}

	@Override
	public String getString()
	{
		return String.valueOf(valeur);
	}

	@Override
	public int getInt()
	{
		return valeur;
	}

	@Override
	public void setValeur(String valeur)
	{
		// The double from WDChaineU is cast, which truncates toward zero, e.g. 3.9 becomes 3.
		this.valeur = (int) new WDChaineU(valeur).getDouble();
	}

	@Override
	public void setValeur(int valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public void opInc()
	{
		valeur++;
	}

	@Override
	protected int getNature()
	{
		return 1;
	}

	@Override
	public int getTypeVarExt()
	{
		return 8;
	}
}
