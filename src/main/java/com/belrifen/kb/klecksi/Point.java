/*
 * Mutable float coordinate pair; toString formats it as "x, y".
 */
package com.belrifen.kb.klecksi;

class Point {
	float x, y;

	@Override
	public String toString() {
		return x + ", " + y;
	}
}
