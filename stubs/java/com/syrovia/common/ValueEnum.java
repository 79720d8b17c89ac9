// Stands in for the label printer SDK's com.syrovia.common.ValueEnum (not served): an enum constant
// with a numeric value.
package com.syrovia.common;

public interface ValueEnum {
    int getValue();
}
