/*
 * Boolean value that defaults to false and is shown as "1" or "0".
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDBooleen extends WDObjet
{
	private boolean valeur;

	public WDBooleen()
	{
	}

	public WDBooleen(boolean valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public String getString()
	{
		return valeur ? "1" : "0";
	}

	@Override
	public boolean getBoolean()
	{
		return valeur;
	}

	@Override
	public void setValeur(String valeur)
	{
		// Text goes through WDChaineU's boolean conversion.
		this.valeur = new WDChaineU(valeur).getBoolean();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Any other object is assigned through its own getBoolean.
		this.valeur = valeur.getBoolean();
	}

	@Override
	public void setValeur(boolean valeur)
	{
		this.valeur = valeur;
	}

	@Override
	protected int getNature()
	{
		return 2;
	}

	@Override
	public int getTypeVarExt()
	{
		return 1;
	}
}
