package com.prinezo.view;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface LazyScrollView$OnScrollListener {
}
