/*
 * Hands out one lazily created object whose class fits the running Android API level. Each
 * subclass overrides only what its level supports. This base class holds the fallbacks for the
 * oldest levels: fixed defaults, no-ops, reflective calls whose method and service names come from
 * the decoded encodedStrings table, and UnsupportedVersionException naming the level needed.
 */
package fr.pcsoft.wdjava.platform.compat;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.graphics.Point;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.exceptions.UnsupportedVersionException;
import fr.pcsoft.wdjava.core.service.LocalService;
import fr.pcsoft.wdjava.core.utils.SystemUtils;
import fr.pcsoft.wdjava.core.version.AndroidVersion;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;

import java.lang.reflect.Method;

public class ApiCompat
{
	private static final String[] encodedStrings = {
		decrypt(prepareChars("")), //0
		decrypt(prepareChars("")), //1
		decrypt(prepareChars("")), //2
		decrypt(prepareChars("")), //3
		decrypt(prepareChars("")), //4
		decrypt(prepareChars("")), //5
		decrypt(prepareChars(""))};

	/**
	 * Cached singleton, set by the first getInstance call and then reused.
	 */
	private static ApiCompat instance = null;

	protected ApiCompat()
	{
	}

	// Picks the implementation matching the running Android version.
	public final static ApiCompat getInstance()
	{
		// Thresholds are tested from newest to oldest, so the first one met wins. For example, a
		// level at or above JELLY_BEAN_MR1 but below LOLLIPOP gets JellyBeanMr1Compat. Levels
		// below ECLAIR get this base class.
		if (instance == null)
		{
			int version = SystemUtils.getApiLevel();
			if (version >= AndroidVersion.LOLLIPOP.getNumero())
			{
				instance = new LollipopCompat();
			}
			else if (version >= AndroidVersion.JELLY_BEAN_MR1.getNumero())
			{
				instance = new JellyBeanMr1Compat();
			}
			else if (version >= AndroidVersion.JELLY_BEAN.getNumero())
			{
				instance = new JellyBeanCompat();
			}
			else if (version >= AndroidVersion.ICE_CREAM_SANDWICH.getNumero())
			{
				instance = new IceCreamSandwichCompat();
			}
			else if (version >= AndroidVersion.HONEYCOMB.getNumero())
			{
				instance = new HoneycombCompat();
			}
			else if (version >= AndroidVersion.GINGERBREAD.getNumero())
			{
				instance = new GingerbreadCompat();
			}
			else if (version >= AndroidVersion.FROYO.getNumero())
			{
				instance = new FroyoCompat();
			}
			else if (version >= AndroidVersion.ECLAIR.getNumero())
			{
				instance = new EclairCompat();
			}
			else
			{
				instance = new ApiCompat();
			}
		}
		return instance;
	}

	// XOR with a key that repeats every five characters.
	private static final String decrypt(char[] str)
	{
		final int[] keys = {0x06, 0x28, 0x39, 0x3c, 0x14};
		int size = str.length;
		for (int i = 0; size > i; i++)
		{
			str[i] ^= keys[i % keys.length];
		}
		return new String(str).intern();
	}

	/**
	 * Same one-character pre-step as in FileLogger, here with 0x14.
	 */
	private static final char[] prepareChars(String str)
	{
		char[] result = str.toCharArray();
		if (result.length == 1)
		{
			result[0] ^= 0x14;
		}
		return result;
	}

	/**
	 * Fallback that always reports one pointer. EclairCompat returns the event's real count.
	 */
	public int getPointerCount(MotionEvent event)
	{
		return 1;
	}

	/**
	 * With no current activity the point stays (0,0). Otherwise it holds the display metrics in
	 * pixels. reserveStatusBar is not used here.
	 */
	public Point getScreenSize(boolean reserveStatusBar)
	{
	    Point p = new Point();
		Activity activity = ActivityHelper.getCurrentActivity();
		if (activity != null)
		{
			DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			p.x = metrics.widthPixels;
			p.y = metrics.heightPixels;
		}
		return p;
	}

	public void onActivityCreated(Activity activity)
	{
	}

	/**
	 * Looks up a Service method taking one boolean, by the name in encodedStrings[1], and calls it
	 * with true. If the lookup or the call fails, the error is logged and no notification is
	 * posted.
	 */
	public void setServiceForeground(Service c, int startId, Notification notification)
	{
		// Method looked up by reflection, its name comes from the string table
		try
		{
		    Method m = Service.class.getMethod(encodedStrings[1], boolean.class);
			m.invoke(c, true);
		}
		catch (Exception e)
		{
			DebugLog.logError(encodedStrings[2], e);
			return;
		}

	    // A null manager simply skips posting. FLAG_NO_CLEAR keeps the notification from being
	    // removed by the user's clear-all action.
	    NotificationManager api = (NotificationManager) WDAppManager.getContext().getSystemService(encodedStrings[0]);
	    if (api != null)
	    {
	    	notification.flags |= Notification.FLAG_NO_CLEAR;
	        api.notify(startId, notification);
	    }
	}

	/**
	 * The base version uses plain execute. HoneycombCompat switches to the thread-pool executor.
	 */
	@SuppressWarnings("rawtypes")
	public <T> void executeTask(AsyncTask task, T... params)
	{
	    task.execute(params);
	}

	public boolean canHandleTouch(View view, int action)
	{
		return false;
	}

	public boolean canDispatchTouch(View view, int action)
	{
		return false;
	}

	public void setSoftwareLayer(View view)
	{
	}

	public void setHardwareLayer(View view)
	{
	}

	/**
	 * Both layer-type accessors throw naming HONEYCOMB, where HoneycombCompat implements them. The
	 * software/hardware layer setters above are silent no-ops instead.
	 */
	public void setLayerType(View view, int nLayer)
			throws UnsupportedVersionException
	{
		throw new UnsupportedVersionException(AndroidVersion.HONEYCOMB);
	}

	public int getLayerType(View view)
			throws UnsupportedVersionException
	{
		throw new UnsupportedVersionException(AndroidVersion.HONEYCOMB);
	}

	/**
	 * Reflective call with a primitive boolean parameter. Failures are only logged, so callers
	 * never see them.
	 */
	public void setPluginEnabled(WebSettings settings, boolean enabled)
	{
		try
		{
			@SuppressWarnings({"rawtypes", "unchecked"})
			Method m = WebSettings.class.getMethod(encodedStrings[4], Boolean.TYPE);
			m.invoke(settings, enabled);
		}
		catch (Exception e)
		{
			DebugLog.logError(encodedStrings[3], e);
		}
	}

	/**
	 * Always throws here, naming GINGERBREAD as the required level.
	 */
	public String getWebViewName()
			throws UnsupportedVersionException
	{
		throw new UnsupportedVersionException(AndroidVersion.GINGERBREAD);
	}
	
	public void disableFinishOnTouchOutside(Activity activity)
	{
	}
	
	/**
	 * Same reflective method as setServiceForeground, called with false. On success it cancels the
	 * notification with id LocalService.ID_NOTIFICATION rather than a startId.
	 */
	public void stopServiceForeground(Service c)
	{
		try
		{
		    Method m = Service.class.getMethod(encodedStrings[1], boolean.class);
			m.invoke(c, false);
		}
		catch (Exception e)
		{
			DebugLog.logError(encodedStrings[2], e);
			return;
		}
		
	    NotificationManager api = (NotificationManager) WDAppManager.getContext().getSystemService(encodedStrings[0]);
	    if (api != null)
	    {
	        api.cancel(LocalService.ID_NOTIFICATION);
	    }
	}
}
