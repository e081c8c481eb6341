/*
 * Declares an empty procedure collection class that extends WDCollProcAndroid and adds no members.
 */
package com.BriveTro.constance_aman.wdgen;

import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;

class GWDCPCOL_Java extends WDCollProcAndroid {
}
