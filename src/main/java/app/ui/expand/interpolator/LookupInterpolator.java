package app.ui.expand.interpolator;

import android.view.animation.Interpolator;

import app.shared.util.TextHelper;

/**
 * Interpolates through a given set of positions.
 */
public abstract class LookupInterpolator implements Interpolator {

    public final float[] pos;
    public final float step;

    /**
     * pos needs at least two entries. With five entries, step is 0.25.
     */
    public LookupInterpolator(float[] pos) {
        this.pos = pos;
        step = 1f / (this.pos.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        } else if (input <= 0f) {
            return 0f;
        }

        // Calculates what array index the input maps to
        float position = input * (pos.length - 1);

        // The clamp keeps index + 1 inside pos even if rounding pushes position up. For example,
        // five entries and input 0.6 give position 2.4, index 2 and percent 0.4.
        int index = Math.min((int) position, pos.length - 2);

        // To handle inputs which range between the indexes, use a value which is between the
        // lower element (index) and the upper element (index + 1)
        float percentBetweenElements = (input - (index * step)) / step;

        return TextHelper.interpolate(pos[index + 1], pos[index], percentBetweenElements, pos[index]);
    }
}
