// Stands in for the foamtrace photo picker library (not served): single or multiple choice.
package com.foamtrace.photopicker;

public enum SelectModel {
    SINGLE, MULTI
}
