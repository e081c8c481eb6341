/*
 * Holds five text fields of a record: a publication time, a channel id, a title, a description and
 * a channel title, each created as a new WDChaineU. getMembreByName resolves them by lowercase
 * name and getMembreByIndex by position 0 to 4. Each method hands other names or positions to the
 * WDStructure superclass, so the two must stay in step when a field changes.
 */
package com.BriveTro.constance_aman.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;

class GWDCSTSnippet extends WDStructure
{
	/*Membres de la struct. WL : PublishedAt = PublishedAt*/
	public WDObjet mWD_PublishedAt = new WDChaineU();
	/*Membres de la struct. WL : channelId = channelId*/
	public WDObjet mWD_channelId = new WDChaineU();
	/*Membres de la struct. WL : title = title*/
	public WDObjet mWD_title = new WDChaineU();
	/*Membres de la struct. WL : description = description*/
	public WDObjet mWD_description = new WDChaineU();
	/*Membres de la struct. WL : channelTitle = channelTitle*/
	public WDObjet mWD_channelTitle = new WDChaineU();
	
	public GWDCSTSnippet()
	{
	}
	
	/**
	 * Compares against lowercase literals with a case-sensitive equals. The WL spelling
	 * "PublishedAt" would not match, only "publishedat" does, and any unmatched name is resolved
	 * by the superclass.
	 */
	protected WDObjet getMembreByName(String nomMembre)
	{
		WDObjet membreTrouve;
		if(nomMembre.equals("publishedat"))//$NON-NLS-1$
		{
			membreTrouve=mWD_PublishedAt;
		}
		else if(nomMembre.equals("channelid"))//$NON-NLS-1$
		{
			membreTrouve=mWD_channelId;
		}
		else if(nomMembre.equals("title"))//$NON-NLS-1$
		{
			membreTrouve=mWD_title;
		}
		else if(nomMembre.equals("description"))//$NON-NLS-1$
		{
			membreTrouve=mWD_description;
		}
		else if(nomMembre.equals("channeltitle"))//$NON-NLS-1$
		{
			membreTrouve=mWD_channelTitle;
		}
		else
		{
			membreTrouve=super.getMembreByName(nomMembre);
		}
		return membreTrouve;
	}
	
	/**
	 * The case order fixes the positional layout: 0 PublishedAt, 1 channelId, 2 title, 3
	 * description, 4 channelTitle. Each entry records both the Java field name and the WL name,
	 * and marks the member non-static and serialisable.
	 */
	protected boolean getMembreByIndex(int index,WDClasse.Membre rMembre)
	{
		switch(index)
		{
			case 0 :
				rMembre.m_refMembre=mWD_PublishedAt;
				rMembre.m_strNomMembre="mWD_PublishedAt";
				rMembre.m_bStatique=false;
				rMembre.m_strNomMembreWL="PublishedAt";
				rMembre.m_bSerialisable=true;
				return true;
			case 1 :
				rMembre.m_refMembre=mWD_channelId;
				rMembre.m_strNomMembre="mWD_channelId";
				rMembre.m_bStatique=false;
				rMembre.m_strNomMembreWL="channelId";
				rMembre.m_bSerialisable=true;
				return true;
			case 2 :
				rMembre.m_refMembre=mWD_title;
				rMembre.m_strNomMembre="mWD_title";
				rMembre.m_bStatique=false;
				rMembre.m_strNomMembreWL="title";
				rMembre.m_bSerialisable=true;
				return true;
			case 3 :
				rMembre.m_refMembre=mWD_description;
				rMembre.m_strNomMembre="mWD_description";
				rMembre.m_bStatique=false;
				rMembre.m_strNomMembreWL="description";
				rMembre.m_bSerialisable=true;
				return true;
			case 4 :
				rMembre.m_refMembre=mWD_channelTitle;
				rMembre.m_strNomMembre="mWD_channelTitle";
				rMembre.m_bStatique=false;
				rMembre.m_strNomMembreWL="channelTitle";
				rMembre.m_bSerialisable=true;
				return true;
			default:
			// Positions past the five local members are renumbered from zero for the superclass,
			// so index 7 asks the superclass for its position 2.
			return super.getMembreByIndex(index-5,rMembre);
		}
	}
}
