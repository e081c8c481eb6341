/*
 * Wraps a callback and its arguments as a SyncTask, so that MainThreadHelper.runAndWait can run it
 * on the main thread and hand back its result.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.CallbackFunction;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.util.SyncTask;

final class CallbackTask extends SyncTask
{
	final CallbackFunction callback;
	final WDObjet[] params;

	CallbackTask(CallbackFunction fonctionRappel, WDObjet[] paramEntree)
	{
		callback = fonctionRappel;
		params = paramEntree;
	}

	@Override
	public final Object call() throws Exception {
		// The second argument here is 0, whereas CallbackThread passes 2 for the same call.
		return callback.execute(params, 0);
	}
}
