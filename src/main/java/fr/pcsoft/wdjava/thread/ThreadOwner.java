package fr.pcsoft.wdjava.thread;

/**
 * Propriétaire d'un thread, qui en attend la fin.
 */
public interface ThreadOwner
{
}
