/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.welvirex.bean;

public class User {
}
