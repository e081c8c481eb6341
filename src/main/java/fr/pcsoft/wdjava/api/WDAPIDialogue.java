/*
 * Shows alert dialogs on the current activity. info may be called from any thread: it posts its
 * work to the main thread and retries every 100 ms until an activity is present and not finishing.
 * ouiNon pumps the calling thread's own message queue until the user answers.
 */
package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.thread.MainThreadHelper;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;

import java.lang.reflect.Method;

/**
 * Boîtes de dialogue.
 */
public final class WDAPIDialogue
{
	/** Affiche un message, depuis n'importe quel thread, dès qu'une fenêtre est là pour le porter. */
	public static void info(final String titre, final String[] lignes)
	{
		MainThreadHelper.runOnMainThread(new Runnable() {
			@Override
			public void run()
			{
				Activity activite = ActivityHelper.getCurrentActivity();
				if (activite == null || activite.isFinishing()) {
					MainThreadHelper.getHandler().postDelayed(this, 100);
					return;
				}
				new AlertDialog.Builder(activite).setTitle(titre).setMessage(String.join("\n", lignes)).setPositiveButton("OK", null).show();
			}
		});
	}

	/** Pose une question ; la réponse est rendue à l'appelant, le thread principal traitant ses messages en attendant. */
	public static WDObjet ouiNon(String question)
	{
		// Stays -1 until a button is pressed; the listener stores 1 for Oui and 0 for Non.
		final int[] reponse = {-1};
		DialogInterface.OnClickListener ecouteur = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogue, int bouton)
			{
				reponse[0] = bouton == DialogInterface.BUTTON_POSITIVE ? 1 : 0;
			}
		};
		// The dialog cannot be cancelled, so only a button press ends the wait below.
		new AlertDialog.Builder(ActivityHelper.getCurrentActivity()).setMessage(question).setCancelable(false)
				.setPositiveButton("Oui", ecouteur).setNegativeButton("Non", ecouteur).show();
		try {
			Method suivant = MessageQueue.class.getDeclaredMethod("next");
			suivant.setAccessible(true);
			MessageQueue file = Looper.myQueue();
			// Each pass takes the next message and dispatches it; the dialog's click arrives this
			// way, sets reponse and ends the loop.
			while (reponse[0] < 0) {
				Message message = (Message) suivant.invoke(file);
				message.getTarget().dispatchMessage(message);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return new WDBooleen(reponse[0] == 1);
	}
}
