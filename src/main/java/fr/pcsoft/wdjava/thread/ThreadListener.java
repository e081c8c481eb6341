package fr.pcsoft.wdjava.thread;

/**
 * Contrôleur auquel des threads sont rattachés.
 */
public interface ThreadListener
{
	public void enregistrerThread(IWDThread t);

    public void supprimerThread(IWDThread t);


}
