/*
 * Declares an empty class with no fields or methods.
 */
package com.welvirex.bean;

public class SlAnasycInfo {
}
