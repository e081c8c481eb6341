/*
 * Result of a procedure with no return value: its string is empty and its type name carries the
 * procedure name, e.g. "void (Calcul)".
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Résultat d'une procédure qui ne renvoie rien.
 */
public class WDVoid extends WDObjet
{
	private final String nomProcedure;

	public WDVoid(String nomProcedure)
	{
		this.nomProcedure = nomProcedure;
	}

	@Override
	public String getString()
	{
		return "";
	}

	@Override
	public String getNomType()
	{
		return "void (" + nomProcedure + ")";
	}
}
