/*
 * Empty class with no fields or methods.
 */
package com.quiz.Patente.CICLOMOTOR.utility;

public class SetFonts  {
}
