/*
 * Sets the WebView plugin state directly to PluginState ON or OFF, replacing the inherited
 * reflective call.
 */
package fr.pcsoft.wdjava.platform.compat;

import android.webkit.WebSettings;

public class FroyoCompat extends EclairCompat
{
	public FroyoCompat()
	{
		super();
	}

	@Override
	public final void setPluginEnabled(WebSettings settings, boolean enabled)
	{
		settings.setPluginState(enabled ? WebSettings.PluginState.ON : WebSettings.PluginState.OFF);
	}
}
