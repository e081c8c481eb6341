/*
 * Compatibility level adding nothing to JellyBeanMr1Compat's behaviour.
 */
package fr.pcsoft.wdjava.platform.compat;

public class LollipopCompat extends JellyBeanMr1Compat
{
}
