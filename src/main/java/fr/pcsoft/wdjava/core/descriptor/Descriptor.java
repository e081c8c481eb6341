/*
 * Read-only view of a value with its settings, enabled state and level.
 */
package fr.pcsoft.wdjava.core.descriptor;

public interface Descriptor
{
	public Object getValue();
	
	public DescriptorSettings getSettings();
	
	public boolean isEnabled();

	public int getLevel();
}
