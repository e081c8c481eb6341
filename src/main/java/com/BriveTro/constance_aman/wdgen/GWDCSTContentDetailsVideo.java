/*
 * Holds four text fields describing a video's content details as a WLanguage structure, each
 * created as a fresh WDChaineU in the constructor. The runtime reaches the fields either by name
 * through getMembreByName or by position through getMembreByIndex. Both routes hand out the same
 * field objects, so a value written through one is seen through the other.
 */
package com.BriveTro.constance_aman.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;

class GWDCSTContentDetailsVideo extends WDStructure
{
	public WDObjet mWD_duration;
	public WDObjet mWD_definition;
	public WDObjet mWD_caption;
	public WDObjet mWD_sLicensedContent;

	public  GWDCSTContentDetailsVideo()
	{
		super();
		// Every field gets its own string object at construction, so name or index lookups never
		// return an unallocated member.
		mWD_duration = new WDChaineU();
		mWD_definition = new WDChaineU();
		mWD_caption = new WDChaineU();
		mWD_sLicensedContent = new WDChaineU();
	}

	@Override
	protected WDObjet getMembreByName( String sNom )
	{
		// Routage des accès aux membres et aux enregistrement de la structure
		if( sNom.equals("duration") )
		{
			return mWD_duration;
		}
		if( sNom.equals("definition") )
		{
			return mWD_definition;
		}
		if( sNom.equals("caption") )
		{
			return mWD_caption;
		}
		// The match is exact and case-sensitive against all-lowercase keys, so the declared
		// spelling "sLicensedContent" does not match here and goes on to the parent lookup.
		if( sNom.equals("slicensedcontent") )
		{
			return mWD_sLicensedContent;
		}
		// Names not matched by this structure are handed to the WDStructure lookup.
		return super.getMembreByName( sNom );
	}

	@Override
	protected boolean getMembreByIndex(int _iIndice, WDClasse.Membre _aDescriptionMembre)
	{
		boolean bValide = true ;
		switch( _iIndice )
		{
			// Positions 0 to 3 follow declaration order; m_strNomMembre carries the Java field
			// name and m_strNomMembreWL the WLanguage name.
			case 0 :
				_aDescriptionMembre.m_refMembre = mWD_duration ;
				_aDescriptionMembre.m_strNomMembre = "mWD_duration";  //"duration"
				_aDescriptionMembre.m_bStatique = false;
				_aDescriptionMembre.m_strNomMembreWL = "duration";  //"duration"
				_aDescriptionMembre.m_bSerialisable = true;
				break;
			case 1 :
				_aDescriptionMembre.m_refMembre = mWD_definition ;
				_aDescriptionMembre.m_strNomMembre = "mWD_definition";  //"definition"
				_aDescriptionMembre.m_bStatique = false;
				_aDescriptionMembre.m_strNomMembreWL = "definition";  //"definition"
				_aDescriptionMembre.m_bSerialisable = true;
				break;
			case 2 :
				_aDescriptionMembre.m_refMembre = mWD_caption ;
				_aDescriptionMembre.m_strNomMembre = "mWD_caption";  //"caption"
				_aDescriptionMembre.m_bStatique = false;
				_aDescriptionMembre.m_strNomMembreWL = "caption";  //"caption"
				_aDescriptionMembre.m_bSerialisable = true;
				break;
			case 3 :
				_aDescriptionMembre.m_refMembre = mWD_sLicensedContent ;
				_aDescriptionMembre.m_strNomMembre = "mWD_sLicensedContent";  //"sLicensedContent"
				_aDescriptionMembre.m_bStatique = false;
				_aDescriptionMembre.m_strNomMembreWL = "sLicensedContent";  //"sLicensedContent"
				_aDescriptionMembre.m_bSerialisable = true;
				break;
			default :
				// Positions past this structure's four members are renumbered for the parent, e.g.
				// index 5 reaches it as 1, and the parent's answer becomes bValide.
				bValide = super.getMembreByIndex( _iIndice - 4, _aDescriptionMembre) ;
				break ;
		}
		return bValide ;
	}	
}
