/*
 * Reads the device API level and writes debug lines to logcat under the "WDJava" tag.
 */
package fr.pcsoft.wdjava.core.utils;

import android.os.Build;
import android.util.Log;

public final class SystemUtils
{
	public static int getApiLevel()
	{
		return Build.VERSION.SDK_INT;
	}

	public static void traceDebug(String message)
	{
		Log.d("WDJava", message);
	}
}
