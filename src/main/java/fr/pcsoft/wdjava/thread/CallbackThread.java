/*
 * Background thread that runs one WLanguage callback a set number of times, pausing between runs.
 * Callback errors are sent back to BaseWDThread.run, and the callback is released when the thread
 * resets.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.CallbackFunction;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

import java.lang.reflect.InvocationTargetException;

final class CallbackThread extends BaseWDThread
{
	private static final String errorTag;
	final CallbackFunction callback;
	final WDObjet[] params;

	// Déchiffrement de la chaîne de la classe
	static {
		// Builds errorTag by XORing each char with a key picked from index % 5; a single-char
		// source gets one extra XOR first.
		char[] chars = "".toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x42;
		}
		int length = chars.length;
		for (int index = 0; length > index; index++) {
			char ch = chars[index];
			int key;
			switch (index % 5) {
				case 0:
					key = 48;
					break;
				case 1:
					key = 121;
					break;
				case 2:
					key = 71;
					break;
				case 3:
					key = 59;
					break;
				default:
					key = 66;
					break;
			}
			chars[index] = (char) (key ^ ch);
		}
		errorTag = new String(chars).intern();
	}

	CallbackThread(String nomThread, CallbackFunction fonctionRappel, WDObjet[] paramEntree) {
		super(nomThread);
		callback = fonctionRappel;
		params = paramEntree;

	}

	@Override
	protected final void doWork() throws InvocationTargetException {
		// With repetitions = 3 and delais = 500, the callback runs at once, then after a 500 ms
		// sleep, then after another.
		for (int i = 1; i <= repetitions; i++) {
			try {
				if (i > 1 && delais > 0) {
					Thread.sleep(delais);
				}

				callback.execute(params,2);
				// Once i reaches Integer.MAX_VALUE it goes back to 1, so a count that large
				// repeats with no end instead of overflowing the loop counter.
				if (i == Integer.MAX_VALUE) {
					i = 1;
				}
			} catch (InvocationTargetException e) {
				// Rethrown so that BaseWDThread.run unwraps the target and reports it, unless it
				// is a ThreadDeath.
				throw e;
			} catch (Exception e) {
				// Any other exception, including an interrupt during the sleep, goes through
				// raiseErrorWithDetails with errorTag's message and is not rethrown here.
				WDErreurManager.raiseErrorWithDetails(e.getMessage(), "",
						Messages.getErrorMessage(errorTag));
			}
		}
	}

	@Override
	public final synchronized void reset() {
		// The base references are cleared first, and only then is the callback released.
		super.reset();
		if (callback != null) {
			callback.release();
		}
	}
}
