/*
 * An empty class with no fields or methods.
 */
package com.welvirex.utils;

public class Placeholder {}
