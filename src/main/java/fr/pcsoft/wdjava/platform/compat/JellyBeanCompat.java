/*
 * Compatibility level adding nothing to IceCreamSandwichCompat's behaviour.
 */
package fr.pcsoft.wdjava.platform.compat;

public class JellyBeanCompat extends IceCreamSandwichCompat
{
}
