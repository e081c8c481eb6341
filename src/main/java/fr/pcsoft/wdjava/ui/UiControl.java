/*
 * Base of the displayed controls. Generated code records position, size, state and style through
 * setters, initialiserObjet creates the Android view, and terminerInitialisation applies state,
 * visibility and background. Positions and sizes are kept in points and converted to pixels with
 * the screen density when the control is placed. Methods that touch vue need the view to exist
 * first. Settings with no visual effect go to a plain map. A click goes through
 * executerTraitement, which brackets the handler between debutAppel and finAppel on the call
 * context.
 */
package fr.pcsoft.wdjava.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.ActivityHelper;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

import java.util.HashMap;

/**
 * Champ affiché : position et taille initiales en points, vue Android créée à l'initialisation.
 */
public abstract class UiControl extends WDObjet
{
	/** Police d'un libellé. */
	public static final class Police
	{
		public final Typeface typeface;
		public final float taille;

		Police(Typeface typeface, float taille)
		{
			this.typeface = typeface;
			this.taille = taille;
		}
	}

	/**
	 * Null until initialiserObjet or a container's construire creates it.
	 */
	protected View vue;
	protected WDFenetreInterne conteneur;
	protected String nom = "";
	protected String libelle = "";
	protected int x, y, largeur, hauteur;
	protected boolean visible = true;
	/**
	 * The value 4 disables the view; any other value leaves it enabled.
	 */
	protected int etat = 0;
	/**
	 * -1 means no background colour is applied.
	 */
	protected int couleurFond = -1;
	/** Réglages sans effet sur l'affichage, gardés tels que le code les a donnés. */
	protected final HashMap<String, Object> proprietes = new HashMap<String, Object>();

	protected abstract View creerVue(Context contexte);

	public abstract void activerEcoute();

	public void initialiserObjet()
	{
		// A view that already exists, for example one made by construire, is kept.
		if (vue == null) {
			// The view is built on the front activity from ActivityHelper, so an activity must
			// already be registered.
			vue = creerVue(ActivityHelper.getCurrentActivity());
		}
	}

	/** Applique l'état, la visibilité et le fond une fois tous les réglages faits. */
	public void terminerInitialisation()
	{
		vue.setEnabled(etat != 4);
		vue.setVisibility(visible ? View.VISIBLE : View.GONE);
		// Applied only when nothing else has set a background, so a frame from setCadreExterieur
		// takes precedence.
		if (couleurFond != -1 && vue.getBackground() == null) {
			vue.setBackgroundColor(couleur(couleurFond));
		}
	}

	public View getVue()
	{
		return vue;
	}

	/** Couleur WLanguage (BVR) en couleur Android ; une valeur négative est transparente. */
	public static int couleur(int c)
	{
		// The low byte is red, the next green, the third blue. For example, 0x0000FF gives pure
		// red and 0xFF0000 pure blue, while -1 or any negative value becomes transparent.
		return c < 0 ? Color.TRANSPARENT : Color.rgb(c & 0xFF, (c >> 8) & 0xFF, (c >> 16) & 0xFF);
	}

	/** Points en pixels de l'écran. */
	public int px(int points)
	{
		// Needs the view for its resources. At density 2.0, 15 points give 30 pixels, rounded to
		// the nearest.
		return Math.round(points * vue.getResources().getDisplayMetrics().density);
	}

	public FrameLayout.LayoutParams getParametresPlacement()
	{
		// Size and margins all go through px. At density 2, a control at (10, 20) sized 100×40
		// points sits at (20, 40) with 200×80 pixels.
		FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(px(largeur), px(hauteur));
		p.leftMargin = px(x);
		p.topMargin = px(y);
		return p;
	}

	public static Police creerPolice(String nom, double taille, int style)
	{
		// Bit 1 of style selects bold and the other bits are ignored. A negative size is taken as
		// its absolute value, so -12 gives 12.
		return new Police(Typeface.create(nom, (style & 1) != 0 ? Typeface.BOLD : Typeface.NORMAL), (float) Math.abs(taille));
	}

	public void setFenetre(WDFenetre fenetre)
	{
		// A window is also an internal window, so both setters fill the same field.
		conteneur = fenetre;
	}

	public void setFenetreInterne(WDFenetreInterne fenetreInterne)
	{
		conteneur = fenetreInterne;
	}

	public String getNom()
	{
		return nom;
	}

	public void setNom(String nom)
	{
		this.nom = nom;
	}

	public void setLibelle(String libelle)
	{
		this.libelle = libelle;
	}

	public void setPositionInitiale(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public void setTailleInitiale(int largeur, int hauteur)
	{
		this.largeur = largeur;
		this.hauteur = hauteur;
	}

	public void setVisibleInitial(boolean visible)
	{
		this.visible = visible;
	}

	public void setEtatInitial(int etat)
	{
		this.etat = etat;
	}

	public void setCouleurFond(int couleur)
	{
		couleurFond = couleur;
	}

	public void setNavigable(boolean navigable)
	{
		vue.setFocusable(navigable);
	}

	public void setNote(String note)
	{
		// An empty note removes the description rather than setting an empty one.
		vue.setContentDescription(note.isEmpty() ? null : note);
	}

	public void setTailleMin(int largeur, int hauteur)
	{
		// The values go to the view as given, in pixels, without px.
		vue.setMinimumWidth(largeur);
		vue.setMinimumHeight(hauteur);
	}

	public void setQuid(long quid)
	{
		proprietes.put("quid", quid);
	}

	public void setChecksum(String checksum)
	{
		proprietes.put("checksum", checksum);
	}

	public void setType(int type)
	{
		proprietes.put("type", type);
	}

	public void setMenuContextuelSysteme()
	{
		proprietes.put("menuContextuel", "systeme");
	}

	public void setTailleMax(int largeur, int hauteur)
	{
		proprietes.put("tailleMax", new int[] {largeur, hauteur});
	}

	public void setPlan(int plan)
	{
		proprietes.put("plan", plan);
	}

	public void setAltitude(int altitude)
	{
		proprietes.put("altitude", altitude);
	}

	public void setAncrageInitial(int ancrage, int x, int y, int largeur, int hauteur)
	{
		proprietes.put("ancrage", new int[] {ancrage, x, y, largeur, hauteur});
	}

	public void setPresenceLibelle(boolean presence)
	{
		proprietes.put("presenceLibelle", presence);
	}

	/** Cadre extérieur : fond, bordure et rayon des coins. */
	public void setCadreExterieur(int type, int fond, int bordure, int ombre, int rayonX, int rayonY)
	{
		// Only fond, bordure and rayonX are used; type, ombre and rayonY have no effect here.
		vue.setBackground(cadre(fond, bordure, rayonX));
	}

	protected GradientDrawable cadre(int fond, int bordure, int rayon)
	{
		GradientDrawable d = new GradientDrawable();
		d.setColor(couleur(fond));
		// A negative border colour draws no stroke; any other value draws a 1-pixel line.
		if (bordure >= 0) {
			d.setStroke(1, couleur(bordure));
		}
		// The radius is in pixels and is not converted from points.
		d.setCornerRadius(rayon);
		return d;
	}

	public void activerEcouteurClic()
	{
		vue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				executerTraitement(18);
			}
		});
	}

	/** Exécute un traitement du champ (18 : clic). */
	public void executerTraitement(int traitement)
	{
		// Only code 18, the click, is known. Any other code raises an error naming the control.
		if (traitement != 18) {
			WDErreurManager.raiseError("Traitement " + traitement + " inconnu pour " + nom);
		}
		WDAppelContexte contexte = WDAppelContexte.getContexte();
		// The call is pushed as name#code, for example BTN_OK#18. The finally block pops it even
		// when the handler throws.
		contexte.debutAppel(nom + "#" + traitement);
		try {
			clicSurBoutonGauche();
		} catch (WDException e) {
			// WLanguage exceptions are reported here instead of escaping the click listener.
			WDErreurManager.handleException(e);
		} finally {
			contexte.finAppel();
		}
	}

	/** Clic : le champ prend le focus. */
	public void clicSurBoutonGauche()
	{
		prendreFocus();
	}

	public void prendreFocus()
	{
		vue.requestFocus();
	}

	@Override
	public String getString()
	{
		return libelle;
	}

	@Override
	public void setValeur(String valeur)
	{
		// A control's value is its caption, so getString returns whatever setValeur set.
		setLibelle(valeur);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		// Only PROP_NOM is answered here, with the control's name; every other property goes to
		// WDObjet.
		return propriete == EWDPropriete.PROP_NOM ? new WDChaineU(nom) : super.getProp(propriete);
	}
}
