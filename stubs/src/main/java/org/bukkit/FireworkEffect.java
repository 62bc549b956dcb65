// Stand-in for the Bukkit API (see README).
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {
    public enum Type {
        BALL_LARGE
    }

    private final List<Color> colors = new ArrayList<>();
    private Type type;
    private boolean flicker;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return type + " " + colors + (flicker ? " flicker" : "");
    }

    public static final class Builder {
        private final FireworkEffect effect = new FireworkEffect();

        public Builder withColor(Color color) {
            effect.colors.add(color);
            return this;
        }

        public Builder with(Type type) {
            effect.type = type;
            return this;
        }

        public Builder withFlicker() {
            effect.flicker = true;
            return this;
        }

        public FireworkEffect build() {
            // Returns its one effect, still changed by later calls; Bukkit builds a new one.
            return effect;
        }
    }
}
