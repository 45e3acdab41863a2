/*
 * Stand-in for the mtx helper library's AnimationCreator, which the game only constructs.
 */
package com.moribitotech.mtx.animation;

public class AnimationCreator {
}
