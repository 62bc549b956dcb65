package me.utils;

import java.util.concurrent.ThreadLocalRandom;

public class Utils {
    /**
     * A whole number from min to max, both included.
     */
    public static int random(int min, int max)
    {
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }

    /**
     * A number from min up to max.
     */
    public static double random(double min, double max)
    {
        return ThreadLocalRandom.current().nextDouble(min, max);
    }
}
