/*
 * Compatibility level adding nothing to HoneycombCompat's behaviour.
 */
package fr.pcsoft.wdjava.platform.compat;

public class IceCreamSandwichCompat extends HoneycombCompat
{
}
