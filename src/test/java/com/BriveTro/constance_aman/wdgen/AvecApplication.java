package com.BriveTro.constance_aman.wdgen;

import org.junit.After;
import org.junit.Before;

/** Each test starts the app from its launcher, with the YouTube stand-in, and ends the program after. */
abstract class AvecApplication
{
	@Before
	public void debut() throws Exception
	{
		// Started before the launcher, whose start-up already sends the video requests.
		Hote.youtube();
		Hote.demarrer();
		Hote.attendre();
	}

	@After
	public void fin()
	{
		Hote.fin();
	}
}
