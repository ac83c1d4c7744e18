/*
 * Declares an empty class with no members or behaviour.
 */
package com.tellevik.vessentials.utils;

public class Utils {
}
