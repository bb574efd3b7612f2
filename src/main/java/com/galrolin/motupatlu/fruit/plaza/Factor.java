/*
 * Divides a value by a display dimension and multiplies it back, returning the input up to float
 * rounding.
 */
package com.galrolin.motupatlu.fruit.plaza;

public class Factor {

    float widthFactor(float value) {
        return (value / ApplicationView.displayW) * ApplicationView.displayW;
    }

    float heightFactor(float value) {
        return (value / ApplicationView.displayH) * ApplicationView.displayH;
    }
}
