/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.welvirex.travelTest.shenlun.bean;

import java.io.Serializable;

public class FindPwdBean implements Serializable {
}
