/*
 * Holds two text fields, kind and videoId, which the runtime reaches by lowercase name or by
 * position 0 and 1. Unknown names and higher positions are passed to the WDStructure superclass.
 */
package com.BriveTro.constance_aman.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;

class GWDCSTid extends WDStructure
{
	/*Membres de la struct. WL : kind = kind*/
	public WDObjet mWD_kind = new WDChaineU();
	/*Membres de la struct. WL : videoId = videoId*/
	public WDObjet mWD_videoId = new WDChaineU();
	
	public GWDCSTid()
	{
	}
	
	protected WDObjet getMembreByName(String nomMembre)
	{
		WDObjet membreTrouve;
		// The literal is lowercase and equals is case-sensitive, so a caller passing "videoId"
		// unchanged falls through to the superclass lookup.
		if(nomMembre.equals("kind"))//$NON-NLS-1$
		{
			membreTrouve=mWD_kind;
		}
		else if(nomMembre.equals("videoid"))//$NON-NLS-1$
		{
			membreTrouve=mWD_videoId;
		}
		else
		{
			membreTrouve=super.getMembreByName(nomMembre);
		}
		return membreTrouve;
	}
	
	protected boolean getMembreByIndex(int index,WDClasse.Membre rMembre)
	{
		switch(index)
		{
			case 0 :
				rMembre.m_refMembre=mWD_kind;
				rMembre.m_strNomMembre="mWD_kind";
				rMembre.m_bStatique=false;
				rMembre.m_strNomMembreWL="kind";
				rMembre.m_bSerialisable=true;
				return true;
			case 1 :
				rMembre.m_refMembre=mWD_videoId;
				rMembre.m_strNomMembre="mWD_videoId";
				rMembre.m_bStatique=false;
				rMembre.m_strNomMembreWL="videoId";
				rMembre.m_bSerialisable=true;
				return true;
			default:
			// Index 2 maps to superclass position 0 because the two local members occupy positions
			// 0 and 1.
			return super.getMembreByIndex(index-2,rMembre);
		}
	}
}
