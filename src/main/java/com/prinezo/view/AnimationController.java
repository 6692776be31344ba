package com.prinezo.view;

/**
 * 动画控制
 */
public class AnimationController {
}
