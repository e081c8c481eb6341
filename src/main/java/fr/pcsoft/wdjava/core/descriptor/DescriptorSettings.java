/*
 * Immutable holder for an integer options value fixed at construction.
 */
package fr.pcsoft.wdjava.core.descriptor;

/**
 * Réglages d'un descripteur.
 */
public final class DescriptorSettings
{
	private final int options;

	public DescriptorSettings(int options)
	{
		this.options = options;
	}

	public int getOptions()
	{
		return options;
	}
}
