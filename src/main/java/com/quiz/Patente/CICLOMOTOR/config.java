/*
 * Holds one app-wide mutable test count, 82, as a static field.
 */
package com.quiz.Patente.CICLOMOTOR;

public class config {

    public static int alltest_number =82;

}
