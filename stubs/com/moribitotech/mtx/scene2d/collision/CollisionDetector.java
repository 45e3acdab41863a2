/*
 * Stand-in for the mtx helper library's collision test between two actors.
 */
package com.moribitotech.mtx.scene2d.collision;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class CollisionDetector {

    public static boolean isActorsCollide(Actor a, Actor b) {
        return new Rectangle(a.getX(), a.getY(), a.getWidth(), a.getHeight())
                .overlaps(new Rectangle(b.getX(), b.getY(), b.getWidth(), b.getHeight()));
    }
}
