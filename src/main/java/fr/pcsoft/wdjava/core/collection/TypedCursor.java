/*
 * A collection cursor that also checks the type of each element it fetches. The parent
 * CollectionCursor walks the collection and fills currentElement. After each fetch, this class
 * compares the element's extended type with the list's type and raises an error when they differ.
 */
package fr.pcsoft.wdjava.core.collection;

import fr.pcsoft.wdjava.core.TypeUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.cursor.CollectionCursor;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

final class TypedCursor extends CollectionCursor
{
	private static final String message;

	/**
	 * Builds the error message once at class load by XOR-ing each character with a key that cycles
	 * through five values.
	 */
	static
	{
		char[] chars="".toCharArray();
		if(chars.length==1)
		{
			chars[0]^=4;
		}
		for(int i=0,len=chars.length;len>i;i++)
		{
			char key;
			switch(i%5)
			{
				case 0:
					key=63;break;
				case 1:
					key=68;break;
				case 2:
					key=71;break;
				case 3:
					key=104;break;
				default:
					key=4;break;
			}
			chars[i]^=key;
		}
		message=new String(chars).intern();
	}

	/**
	 * The list whose getType() every fetched element must match; it is kept apart from the
	 * IndexedCollection the parent walks.
	 */
	final AbstractWDList list;
	TypedCursor(final AbstractWDList list, final IndexedCollection indexedCollection, final WDObjet startObj, final WDObjet counterObj, WDObjet stepObj, boolean iterativeFlag, boolean indexedFlag)
	{
		super(indexedCollection, startObj, counterObj, stepObj, iterativeFlag, indexedFlag);
		this.list = list;
	}

	@Override
	protected final void fetchCurrent()
	{
		super.fetchCurrent();
		// The check runs only after super.fetchCurrent(), because currentElement is not set for
		// this step until then.
		if (currentElement.getTypeVarExt() != list.getType())
		{
			WDErreurManager.raiseError(Messages.format(message, currentElement.getNomType(), TypeUtils.getTypeName(list.getType())));
		}
	}

}
