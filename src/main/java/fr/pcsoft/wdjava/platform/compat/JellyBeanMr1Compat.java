/*
 * Compatibility level adding nothing to JellyBeanCompat's behaviour.
 */
package fr.pcsoft.wdjava.platform.compat;

public class JellyBeanMr1Compat extends JellyBeanCompat
{
}
