/*
 * Declares the class vote, which has no fields or methods.
 */
package de.MeldaRa.SkyWars.Methoden;

public class vote {
}
