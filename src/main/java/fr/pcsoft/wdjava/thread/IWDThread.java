/*
 * WLanguage thread contract: a parent link, a data access session, a context, launching, and
 * terminating within a duration that reports a boolean.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.context.ContextHolder;
import fr.pcsoft.wdjava.database.hf.DataAccessSession;

/**
 * Thread WLanguage.
 */
public interface IWDThread
{
	public IWDThread getParentThread();

	public void setDataSession(DataAccessSession session);

	public <T extends DataAccessSession> T getDataSession();

	public boolean terminate(int duree);

	public ContextHolder getContext();

	public void launch();
}
