package com.rennero.sellquick.exceptions;

/**
 * Raised when tax is not computed, although an attempt is made to access it.
 */
public class TaxNotComputedException extends Exception {
}
