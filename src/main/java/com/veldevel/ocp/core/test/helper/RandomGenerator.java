package com.veldevel.ocp.core.test.helper;

import org.jeasy.random.EasyRandom;
import org.jeasy.random.EasyRandomParameters;

/**
 * Makes objects with random scalars, enums and times, for test fixtures. Collections come out empty
 * and mutable, and nested objects stop one level down, so cyclic graphs end.
 */
public class RandomGenerator {

    private static final EasyRandom RANDOM = new EasyRandom(new EasyRandomParameters()
            .randomizationDepth(1)
            .collectionSizeRange(0, 0)
            .stringLengthRange(4, 12));

    private RandomGenerator() {}

    public static <T> T nextObject(Class<T> clazz) {
        return RANDOM.nextObject(clazz);
    }
}
