/*
 * Static helpers for the space a shadow of size maxShadowSize needs. Vertical space is 1.5 times
 * the shadow. With corner padding, both sides add (1 − cos 45°) × radius, about 0.29 × radius.
 */
package card;

/**
 * Padding a card leaves around itself for its shadow.
 */
public final class ShadowPadding {
    private static final double COS_45 = Math.cos(Math.toRadians(45));
    private static final float SHADOW_MULTIPLIER = 1.5f;

    private ShadowPadding() {
    }

    public static float horizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize;
    }

    public static float verticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            // For example, shadow 4 and radius 10 with corner padding give 6 + 2.93 = 8.93
            // vertically and 6.93 horizontally.
            return (float) (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize * SHADOW_MULTIPLIER;
    }
}
