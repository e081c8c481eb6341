/*
 * Holds raw bytes: getString decodes them as UTF-8, and setValeur replaces them with the text's
 * UTF-8 encoding.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.nio.charset.StandardCharsets;

/**
 * Buffer binaire, lu comme texte UTF-8.
 */
public class WDBuffer extends WDObjet
{
	private byte[] octets;

	public WDBuffer(byte[] octets)
	{
		// Stores the given array itself.
		this.octets = octets;
	}

	public byte[] getBytes()
	{
		return octets;
	}

	@Override
	public String getString()
	{
		return new String(octets, StandardCharsets.UTF_8);
	}

	@Override
	public void setValeur(String valeur)
	{
		octets = valeur.getBytes(StandardCharsets.UTF_8);
	}
}
