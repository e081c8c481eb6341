/*
 * Android button whose caption colour and frame change with its state. The style setters fill a
 * three-entry colour array and a StateListDrawable, indexed 0 for rest, 1 for hover and 2 for
 * pressed. terminerInitialisation applies these and the alignment in one pass, then lets the base
 * class set state and visibility. Options with no drawing effect go to the property map.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.UiControl;

/**
 * Bouton : libellé, image à gauche, cadre et couleur du libellé par état (repos, survol, enfoncé).
 */
public abstract class WDBouton extends UiControl
{
	/**
	 * Index 0 is rest, 1 hover, 2 pressed. An entry never set stays 0, which is transparent as an
	 * Android colour.
	 */
	private final int[] couleursLibelle = new int[3];
	private final StateListDrawable cadres = new StateListDrawable();
	private int alignementH = Gravity.LEFT, alignementV = Gravity.TOP;

	/**
	 * Tested in order: pressed, then hover, then the empty set, which matches every state.
	 */
	private static final int[][] ETATS = {{android.R.attr.state_pressed}, {android.R.attr.state_hovered}, {}};

	@Override
	protected View creerVue(Context contexte)
	{
		Button bouton = new Button(contexte);
		bouton.setAllCaps(false);
		// Zero padding and zero minimums let the placement size alone decide the button's size.
		bouton.setPadding(0, 0, 0, 0);
		bouton.setMinWidth(0);
		bouton.setMinHeight(0);
		bouton.setMinimumWidth(0);
		bouton.setMinimumHeight(0);
		return bouton;
	}

	private Button getBouton()
	{
		return (Button) vue;
	}

	@Override
	public void setLibelle(String libelle)
	{
		super.setLibelle(libelle);
		getBouton().setText(libelle);
	}

	@Override
	public void terminerInitialisation()
	{
		getBouton().setGravity(alignementH | alignementV);
		// The colours are reversed to line up with ETATS: pressed takes index 2, hover 1 and rest
		// 0.
		getBouton().setTextColor(new ColorStateList(ETATS, new int[] {couleursLibelle[2], couleursLibelle[1], couleursLibelle[0]}));
		// Setting the frames here gives the view a background, so the base class then skips
		// couleurFond.
		getBouton().setBackground(cadres);
		super.terminerInitialisation();
	}

	/** Image affichée à gauche du libellé, désignée par le nom de son fichier. */
	public void setImage(String image, int mode, int options)
	{
		// A resource id of 0 leaves the button with no image on the left.
		int id = WDProjet.getInstance().getIdRessource(image);
		getBouton().setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
	}

	private void setStyleLibelle(int etat, int couleur, Police police)
	{
		couleursLibelle[etat] = couleur(couleur);
		// Only the rest style sets typeface and size, in dp; hover and pressed change just the
		// colour.
		if (etat == 0) {
			getBouton().setTypeface(police.typeface);
			getBouton().setTextSize(TypedValue.COMPLEX_UNIT_DIP, police.taille);
		}
	}

	public void setStyleLibelleRepos(int couleur, Police police)
	{
		setStyleLibelle(0, couleur, police);
	}

	public void setStyleLibelleSurvol(int couleur, Police police)
	{
		setStyleLibelle(1, couleur, police);
	}

	public void setStyleLibelleEnfonce(int couleur, Police police)
	{
		setStyleLibelle(2, couleur, police);
	}

	private void setStyleCadre(int etat, int fond, int bordure, int rayon)
	{
		// 2 - etat maps rest to the empty set and pressed to state_pressed. A StateListDrawable
		// picks the first added set that matches, and the empty set matches every state. So frames
		// added after the rest frame are never chosen.
		cadres.addState(ETATS[2 - etat], cadre(fond, bordure, rayon));
	}

	public void setStyleCadreRepos(int type, int fond, int bordure, int ombre, int rayonX, int rayonY)
	{
		setStyleCadre(0, fond, bordure, rayonX);
	}

	public void setStyleCadreSurvol(int type, int fond, int bordure, int ombre, int rayonX, int rayonY)
	{
		setStyleCadre(1, fond, bordure, rayonX);
	}

	public void setStyleCadreEnfonce(int type, int fond, int bordure, int ombre, int rayonX, int rayonY)
	{
		setStyleCadre(2, fond, bordure, rayonX);
	}

	/** Alignement du libellé : 0 à gauche (en haut), 1 centré, 2 à droite (en bas), 6 à gauche après l'image. */
	public void setLibelleHAlign(int alignement)
	{
		// Any value other than 1 or 2, for example 0 or 6, gives left alignment.
		alignementH = alignement == 1 ? Gravity.CENTER_HORIZONTAL : alignement == 2 ? Gravity.RIGHT : Gravity.LEFT;
	}

	public void setLibelleVAlign(int alignement)
	{
		// The same mapping applies vertically: 1 is centre, 2 is bottom, anything else is top.
		alignementV = alignement == 1 ? Gravity.CENTER_VERTICAL : alignement == 2 ? Gravity.BOTTOM : Gravity.TOP;
	}

	public void setImageFond(String image, int mode, int x, int y, int etats)
	{
		int id = WDProjet.getInstance().getIdRessource(image);
		// A missing resource, id 0, adds nothing.
		if (id != 0) {
			// This is added under the empty set, so it competes with the rest frame by order of
			// addition.
			cadres.addState(ETATS[2], vue.getResources().getDrawable(id, null));
		}
	}

	public void setNumTab(int numero)
	{
		proprietes.put("numTab", numero);
	}

	public void setLettreAppel(int lettre)
	{
		proprietes.put("lettreAppel", lettre);
	}

	public void setTypeBouton(int type)
	{
		proprietes.put("typeBouton", type);
	}

	public void setTypeActionPredefinie(int action)
	{
		proprietes.put("actionPredefinie", action);
	}

	public void setBoutonOnOff(boolean onOff)
	{
		proprietes.put("onOff", onOff);
	}

	public void setImageEtat(int nbEtats)
	{
		proprietes.put("imageEtats", nbEtats);
	}

	public void setImageFondEtat(int nbEtats)
	{
		proprietes.put("imageFondEtats", nbEtats);
	}

	public void setImageFond9Images(int[] modes, int gauche, int droite, int haut, int bas)
	{
		proprietes.put("imageFond9", modes);
	}

	public void setImageFondTroisImage()
	{
		proprietes.put("imageFond3", true);
	}
}
