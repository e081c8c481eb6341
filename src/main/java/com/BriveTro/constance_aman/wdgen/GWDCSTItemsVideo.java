/*
 * Pairs a text id with a nested content-details structure, exposing both to the runtime by name
 * and by position.
 */
package com.BriveTro.constance_aman.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;

class GWDCSTItemsVideo extends WDStructure
{
	public WDObjet mWD_id;
	public WDObjet mWD_contentDetails;

	public  GWDCSTItemsVideo()
	{
		super();
		mWD_id = new WDChaineU();
		// The unallocated placeholder is replaced right away by the nested structure, so
		// contentDetails is never left unallocated after construction.
		mWD_contentDetails = WDVarNonAllouee.ref;

		mWD_contentDetails =	new GWDCSTContentDetailsVideo();
	}

	@Override
	protected WDObjet getMembreByName( String sNom )
	{
		// Routage des accès aux membres et aux enregistrement de la structure
		if( sNom.equals("id") )
		{
			return mWD_id;
		}
		// The key is all lowercase and compared exactly, so "contentDetails" in its declared case
		// falls through to the parent.
		if( sNom.equals("contentdetails") )
		{
			return mWD_contentDetails;
		}
		return super.getMembreByName( sNom );
	}

	@Override
	protected boolean getMembreByIndex(int _iIndice, WDClasse.Membre _aDescriptionMembre)
	{
		boolean bValide = true ;
		switch( _iIndice )
		{
			case 0 :
				_aDescriptionMembre.m_refMembre = mWD_id ;
				_aDescriptionMembre.m_strNomMembre = "mWD_id";  //"id"
				_aDescriptionMembre.m_bStatique = false;
				_aDescriptionMembre.m_strNomMembreWL = "id";  //"id"
				_aDescriptionMembre.m_bSerialisable = true;
				break;
			case 1 :
				// The nested structure object itself is handed out, so its own members are reached
				// through it.
				_aDescriptionMembre.m_refMembre = mWD_contentDetails ;
				_aDescriptionMembre.m_strNomMembre = "mWD_contentDetails";  //"contentDetails"
				_aDescriptionMembre.m_bStatique = false;
				_aDescriptionMembre.m_strNomMembreWL = "contentDetails";  //"contentDetails"
				_aDescriptionMembre.m_bSerialisable = true;
				break;
			default :
				// With two own members, the parent receives the index minus 2, e.g. 3 becomes 1.
				bValide = super.getMembreByIndex( _iIndice - 2, _aDescriptionMembre) ;
				break ;
		}
		return bValide ;
	}	
}
