/*
 * A name from NamedBase with an int code that only the (String, int) constructor sets.
 */
package fr.pcsoft.wdjava.core.errors;

public final class NamedValue extends NamedBase
{
	/**
	 * Stays 0 unless the (String, int) constructor supplies a value.
	 */
	private int code=0;

	public NamedValue()
	{
		super("");
	}

	public NamedValue(String nom)
	{
		super(nom);
	}

	public NamedValue(String nom, int value)
	{
		super(nom);
		code=value;
	}

	public NamedValue(String nom, String value)
	{
		super(nom,value);
	}

}
