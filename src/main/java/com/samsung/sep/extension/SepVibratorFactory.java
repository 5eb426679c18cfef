/*
 * Declares an empty package-private class with no members.
 */
package com.samsung.sep.extension;

class SepVibratorFactory {

}
