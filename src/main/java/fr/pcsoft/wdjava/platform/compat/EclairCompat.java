/*
 * From Eclair on, calls the Service foreground API and the multi-touch pointer count directly,
 * replacing the base reflection and single-pointer fallbacks. Passing true to stopForeground also
 * removes the notification.
 */
package fr.pcsoft.wdjava.platform.compat;

import android.app.Notification;
import android.app.Service;
import android.view.MotionEvent;

public class EclairCompat extends ApiCompat
{
	@Override
	public final int getPointerCount(MotionEvent event)
	{
		return event.getPointerCount();
	}

	@Override
	public final void setServiceForeground(Service c, int startId, Notification notification)
	{
		c.startForeground(startId, notification);
	}

	@Override
	public final void stopServiceForeground(Service c)
	{
		c.stopForeground(true);
	}
}
