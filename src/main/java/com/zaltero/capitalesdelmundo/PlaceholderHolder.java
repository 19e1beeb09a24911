/*
 * An empty package-private class with no fields or methods.
 */
package com.zaltero.capitalesdelmundo;

class PlaceholderHolder {
}
