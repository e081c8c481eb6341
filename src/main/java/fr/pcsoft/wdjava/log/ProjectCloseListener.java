/*
 * Closes the FileLogger log when the project closes and ignores low-memory notices.
 */
package fr.pcsoft.wdjava.log;

import fr.pcsoft.wdjava.core.application.ProjectListener;

final class ProjectCloseListener implements ProjectListener
{
	@Override
	public final void onFermetureProjet()
	{
		FileLogger.closeLog();
	}

	@Override
	public final void onLowMemory()
	{
	}
}
