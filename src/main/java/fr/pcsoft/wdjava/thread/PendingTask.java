package fr.pcsoft.wdjava.thread;

/**
 * Tâche en attente du thread principal.
 */
public interface PendingTask extends Runnable
{
}
