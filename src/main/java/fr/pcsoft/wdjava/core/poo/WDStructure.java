/*
 * Structure form of WDClasse that reports its own extended type code.
 */
package fr.pcsoft.wdjava.core.poo;

/**
 * Structure WLanguage.
 */
public abstract class WDStructure extends WDClasse
{
	@Override
	public int getTypeVarExt()
	{
		return 36;
	}
}
