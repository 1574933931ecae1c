// Stand-in for Minecraft's RandomSource: a seedable random, backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int m_188503_(int bound);

    void m_188584_(long seed);

    static RandomSource m_216335_(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override
            public int m_188503_(int bound) { return random.nextInt(bound); }

            @Override
            public void m_188584_(long newSeed) { random.setSeed(newSeed); }
        };
    }
}
