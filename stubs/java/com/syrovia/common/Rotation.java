// Stands in for the label printer SDK's com.syrovia.common.Rotation (not served): a quarter-turn
// rotation with its degrees.
package com.syrovia.common;

public enum Rotation implements ValueEnum {
    Rotation0(0), Rotation90(90), Rotation180(180), Rotation270(270);

    private final int degrees;

    Rotation(int degrees) {
        this.degrees = degrees;
    }

    public float getDegrees() {
        return degrees;
    }

    @Override
    public int getValue() {
        return ordinal();
    }
}
