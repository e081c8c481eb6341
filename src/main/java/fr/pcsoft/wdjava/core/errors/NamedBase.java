/*
 * Immutable name and value pair; the one-argument constructor sets the value to the empty string.
 */
package fr.pcsoft.wdjava.core.errors;

/**
 * Valeur nommée.
 */
public abstract class NamedBase
{
	private final String nom;
	private final String valeur;

	protected NamedBase(String nom)
	{
		this(nom, "");
	}

	protected NamedBase(String nom, String valeur)
	{
		this.nom = nom;
		this.valeur = valeur;
	}

	public String getNom()
	{
		return nom;
	}

	public String getValeur()
	{
		return valeur;
	}
}
