package com.prinezo.view;

/**
 * Marker type for toggle changes. It declares no methods, so implementing it requires nothing.
 */
public interface SlipButton$OnChangedListener {
}
