/*
 * Returns a random int from 0 through range inclusive.
 */
package com.garnetec.base_library.music.manager;

import java.util.Random;

public class RandomTools {
    public static int getRandomNumber(int range){
        return new Random().nextInt(range + 1);
    }
}
