package com.soldevel.bx;

/**
 * Ad scenes named by the code (compared by name with the scene part of a placement title):
 * the banner scene and the floating pause button's scene.
 */
public enum AdScene {
    BANNER,
    FakePauseBtn
}
