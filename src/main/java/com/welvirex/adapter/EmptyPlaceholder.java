/*
 * Package-private class with no state whose only member is an empty constructor.
 */
package com.welvirex.adapter;

class EmptyPlaceholder {
    EmptyPlaceholder () {}
}
