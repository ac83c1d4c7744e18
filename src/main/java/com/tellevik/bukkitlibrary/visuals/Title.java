/*
 * Declares a final class named Title with no fields, constructors or methods.
 */
package com.tellevik.bukkitlibrary.visuals;

public final class Title {
}
