/*
 * Compatibility level that names the platform WebView class.
 */
package fr.pcsoft.wdjava.platform.compat;

public class GingerbreadCompat extends FroyoCompat
{
	@Override
	public final String getWebViewName()
	{
		return "android.webkit.WebView";
	}
}
