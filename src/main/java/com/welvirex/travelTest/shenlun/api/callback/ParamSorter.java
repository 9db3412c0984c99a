package com.welvirex.travelTest.shenlun.api.callback;

/**
 * Owner of the StringComparator that orders request parameter names alphabetically.
 */
class ParamSorter {
}
