/*
 * Runs work on the Android main thread, checked by comparing the caller with the main Looper's
 * thread. Code already on that thread runs inline. Code on any other thread either posts to a
 * lazily created shared UIHandler and returns at once, or posts a SyncTask and blocks on the
 * task's monitor until woken, then reads its result. callByName builds on runAndWait to call a
 * WLanguage function by name from any thread.
 */
package fr.pcsoft.wdjava.thread;

import android.os.Looper;
import android.os.Message;

import fr.pcsoft.wdjava.core.CallbackFunction;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.util.SyncTask;

import java.util.LinkedList;

/**
 * Helpers to run work on the main Android thread.
 */
public final class MainThreadHelper
{
	private static final String[] encodedStrings = {decode(toChars("")),
			decode(toChars(""))};

	private static UIHandler handler = null;

	private static LinkedList<PendingTask> pendingTasks = null;

	public static WDObjet callByName(String nomFonction, WDObjet... params)
	{

		WDObjet resultWDObjet = null;
		// On the main thread the function is resolved and called directly, with no task or handler
		// involved.
		if (isMainThread()) {
			resultWDObjet = CallbackFunction.callFunction(nomFonction, params);
		} else {
			// The function is looked up by name and by argument count, so an overload with another
			// arity is not matched.
			CallbackFunction fonctionRappel = CallbackFunction.find(nomFonction, params.length);
			if (fonctionRappel == null) {
				WDErreurManager.raiseError(Messages.format(encodedStrings[1],nomFonction));
			}
			CallbackTask task = new CallbackTask(fonctionRappel, params);
			resultWDObjet = (WDObjet) runAndWait(task);

			// Only this off-main path replaces a null result, with a WDVoid that carries the
			// function name.
			if (resultWDObjet == null) {
				resultWDObjet = new WDVoid(nomFonction);
			}
		}
		return resultWDObjet;

	}

	public static <T> T runAndWait(SyncTask<T> task)
	{
		T retour = null;
		try {
			if (isMainThread()) {
				task.run();
			} else {

				// The post happens while holding the task's lock, so a notify made under that same
				// lock cannot come before wait() releases it.
				synchronized (task) {
					getHandler().postDelayed(task,50);
					task.wait();
				}

			}

			try {
				// Results and failures come from the task itself; an exception here is passed to
				// the error manager and the method returns null.
				retour = task.getResult();
			} catch (Exception e) {
				WDErreurManager.handleException(e);
			}
		} catch (InterruptedException e) {
			// attente interrompue : aucun résultat, l'interruption reste signalée au thread
			Thread.currentThread().interrupt();
		}

		return retour;
	}

	public static void runOnMainThread(Runnable runnable)
	{
		if (isMainThread()) {
			runnable.run();

		} else {

			// Unlike runAndWait, this returns at once and gives no result.
			getHandler().post(runnable);
		}

	}

	/**
	 * @return true si le thread courant est le thread principal, sinon false.
	 */
	public static final boolean isMainThread()
	{
		return (Looper.getMainLooper().getThread() == Thread.currentThread());
	}

	public static void postRunnable(Runnable runnable)
	{
		UIHandler uiHandler = getHandler();
		// Message.obtain stores the runnable as the message callback, so the handler runs it when
		// the message is dispatched.
		Message msg = Message.obtain(uiHandler, runnable);
		msg.what = 1108;
		uiHandler.sendMessageDelayed(msg, 0);
	}

	public static final synchronized UIHandler getHandler()
	{


		// Synchronized lazy creation, so concurrent first callers share one handler.
		if (handler == null) {
			handler = new UIHandler();
		}
		return handler;
	}

	// Déchiffrement des chaînes de la classe
	private static String decode(char[] chars) {
		// XORs each char with a key chosen by index % 5 and interns the result; toChars applies
		// one extra XOR to single-char sources.
		int length = chars.length;
		for (int index = 0; length > index; index++) {
			char ch = chars[index];
			int key;
			switch (index % 5) {
				case 0:
					key = 3;
					break;
				case 1:
					key = 93;
					break;
				case 2:
					key = 43;
					break;
				case 3:
					key = 77;
					break;
				default:
					key = 97;
					break;
			}
			chars[index] = (char) (key ^ ch);
		}
		return new String(chars).intern();
	}

	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x61;
		}
		return chars;
	}
}
