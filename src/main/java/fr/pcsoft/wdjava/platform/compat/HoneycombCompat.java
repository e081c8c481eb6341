/*
 * From Honeycomb on, calls the View layer API, Activity finish-on-touch-outside and executor-based
 * AsyncTask execution directly. It extends GingerbreadCompat, so overrides from earlier levels
 * stay in effect.
 */
package fr.pcsoft.wdjava.platform.compat;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;

import fr.pcsoft.wdjava.core.exceptions.UnsupportedVersionException;

public class HoneycombCompat extends GingerbreadCompat
{
	@Override
	public final <T> void executeTask(AsyncTask task, T... params)
	{
		// Since Honeycomb, plain execute runs tasks one at a time, while the thread-pool executor
		// lets them run in parallel.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
	}

	@Override
	public final void setSoftwareLayer(View view)
	{
		view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	@Override
	public final void setLayerType(View view, int nLayer)
			throws UnsupportedVersionException
	{
		// nLayer is passed straight through with no Paint, so it must be a View.LAYER_TYPE_*
		// constant.
		view.setLayerType(nLayer, null);
	}

	@Override
	public final void setHardwareLayer(View view)
	{
		view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}
	
	@Override
	public final void disableFinishOnTouchOutside(Activity activity)
	{
		activity.setFinishOnTouchOutside(false);
	}
	
	@Override
	public final int getLayerType(View view)
			throws UnsupportedVersionException
	{
		return view.getLayerType();
	}
}
