/*
 * Web view control whose value is the page address. Setting the value stores the address and loads
 * it unless it is empty, and getString returns the stored address.
 */
package fr.pcsoft.wdjava.ui.champs.html;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fr.pcsoft.wdjava.ui.UiControl;

/**
 * Champ HTML : affiche la page dont l'adresse est sa valeur.
 */
public abstract class WDChampHTML extends UiControl
{
	private String adresse = "";

	@Override
	protected View creerVue(Context contexte)
	{
		WebView page = new WebView(contexte);
		// A WebViewClient makes followed links open inside this view instead of in another app.
		page.setWebViewClient(new WebViewClient());
		return page;
	}

	@Override
	public void setValeur(String valeur)
	{
		adresse = valeur;
		// An empty address is stored, but nothing is loaded.
		if (!valeur.isEmpty()) {
			((WebView) vue).loadUrl(valeur);
		}
	}

	@Override
	public String getString()
	{
		return adresse;
	}

	public void setValeurInitiale(String valeur)
	{
		setValeur(valeur);
	}

	/** Sécurité HTML : pas de JavaScript. */
	public void setSecuriteHTML(boolean securite)
	{
		((WebView) vue).getSettings().setJavaScriptEnabled(!securite);
	}

	public void setParamZoom(boolean zoom)
	{
		((WebView) vue).getSettings().setBuiltInZoomControls(zoom);
	}

	/**
	 * Only the font is kept; the colour and options are dropped.
	 */
	public void setStyleLibelle(int couleur, Police police, int options)
	{
		proprietes.put("styleLibelle", police);
	}
}
