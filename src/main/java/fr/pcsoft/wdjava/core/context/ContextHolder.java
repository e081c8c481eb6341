/*
 * Keeps one instance per class, built on the first get through the class's no-argument
 * constructor. Both methods lock the holder, and release drops every instance so later gets build
 * new ones.
 */
package fr.pcsoft.wdjava.core.context;

import java.util.HashMap;

/**
 * Contextes propres à un thread, un par classe.
 */
public final class ContextHolder
{
	private final HashMap<Class, Object> contextes = new HashMap<Class, Object>();

	public synchronized <T> T get(Class<T> classe)
	{
		Object contexte = contextes.get(classe);
		if (contexte == null) {
			try {
				contexte = classe.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			contextes.put(classe, contexte);
		}
		return (T) contexte;
	}

	public synchronized void release()
	{
		contextes.clear();
	}
}
