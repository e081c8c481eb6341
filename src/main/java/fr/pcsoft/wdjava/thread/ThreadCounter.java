package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.ressources.messages.Messages;

/**
 * Compteur attaché aux threads ; sa libération notifie les threads en attente.
 */
public final class ThreadCounter
{
	private static final String[] encodedStrings = {decode(toChars("")),
			decode(toChars(""))};

	protected int	count	= 0;
	private int threshold = 1;

	// Constructeur

	public ThreadCounter() {
		threshold = 1;
		count = 0;
	}

	/**
	 * Décrémente le compteur. Notifie les threads en attente lorsque le compteur atteint le seuil.
	 * @return la valeur courante du compteur.
	 */
	public final synchronized int release() {
		if (count <= 0) {
			throw new IllegalArgumentException(Messages.get(encodedStrings[0]));
		}
		if (count == threshold) {
			for (int i = 0; i <= 1; i++) { // deux notifications
				notify();
			}
		}
		count--;

		final Thread currentThread = Thread.currentThread();
		if (currentThread instanceof BaseWDThread) {
			((BaseWDThread) currentThread).removeCounter(this);
		}
		return count;
	}

	// Déchiffrement des chaînes de la classe
	private static String decode(char[] chars) {
		int length = chars.length;
		for (int index = 0; length > index; index++) {
			char ch = chars[index];
			int key;
			switch (index % 5) {
				case 0:
					key = 43;
					break;
				case 1:
					key = 72;
					break;
				case 2:
					key = 50;
					break;
				case 3:
					key = 49;
					break;
				default:
					key = 82;
					break;
			}
			chars[index] = (char) (key ^ ch);
		}
		return new String(chars).intern();
	}

	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x52;
		}
		return chars;
	}
}
