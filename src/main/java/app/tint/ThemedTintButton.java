/*
 * Button subclass of v_2 that can build a ColorStateList from three theme colors and hand it to
 * c_2.c. The constructor reads styled attributes: index 0, if present, is converted by S3_2.d and
 * passed to c_2.c, and index 1 sets useMaterialThemeColors. The derived list is built lazily and
 * cached. onAttachedToWindow reapplies it only when the flag is on and c_2.a returns null.
 * setUseMaterialThemeColors applies the list, or passes null.
 */
package app.tint;

import N6.u_2;

import U1.c_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.ui6.S3_2;
import app.ui6.e4;

import q.v_2;

/**
 * A button class that supports theme based button tint. In order to enable the theme color, call
 * {@link #setUseMaterialThemeColors} with true, or set false to clear it.
 */
public class ThemedTintButton extends v_2
{
    /**
     * The four rows cover every combination of enabled and checked, and a negative id means the
     * state must be absent. The row order matches colorsList indices 0 to 3.
     */
    public static final int[][] STATE_LIST =
            new int[][] {
                    new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
            };

    public boolean useMaterialThemeColors;

    public ColorStateList materialThemeColorsTintList;

    public ThemedTintButton(Context context)
    {
        this(context, null);
    }

    public ThemedTintButton(Context context, AttributeSet attrs)
    {
        this(context, attrs, 2130969602);
    }

    public ThemedTintButton(
            Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(a7.a_2.a(context, attrs, defStyleAttr, 2131952747),
                        attrs,
                        defStyleAttr);

        context = getContext();

        TypedArray a =
                u_2.k(
                        context, attrs, u6.a_2.y, defStyleAttr, 2131952747);

        // c_2.c is called only when index 0 has a value, so a missing attribute leaves that call
        // out.
        if (a.hasValue(0))
            c_2.c(
                            this,
                            S3_2.d(context, a, 0));

        // Defaults to false when index 1 is absent.
        useMaterialThemeColors = a.getBoolean(1, false);

        // The TypedArray must not be read after recycle, so every read stays above this line.
        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList()
    {
        // The list is built on first use only. Theme colors are read at that moment, and later
        // calls reuse the cached list.
        if (materialThemeColorsTintList == null)
        {
            int[] colorsList = new int[STATE_LIST.length];

            int colorSurface = e4.b(this, 2130968846);
            int colorOnSurface = e4.b(this, 2130968865);
            int colorPrimary = e4.b(this, 2130968888);

            // Each entry comes from e4.e with colorPrimary, a factor and a second color. Rows 2
            // and 3 (disabled) use identical arguments, so disabled gets the same color whether or
            // not it is checked.
            colorsList[0] = e4.e(colorPrimary, 1.0f, colorSurface);
            colorsList[1] = e4.e(colorPrimary, 0.54f, colorOnSurface);
            colorsList[2] = e4.e(colorPrimary, 0.38f, colorOnSurface);
            colorsList[3] = e4.e(colorPrimary, 0.38f, colorOnSurface);

            materialThemeColorsTintList = new ColorStateList(STATE_LIST, colorsList);
        }
        return materialThemeColorsTintList;
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // The list is reapplied through the setter only if the flag is set and c_2.a(this) is
        // null.
        if (useMaterialThemeColors)
            if (c_2.a(this) == null) setUseMaterialThemeColors(true);
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors)
    {
        this.useMaterialThemeColors = useMaterialThemeColors;

        // When the flag is false, null is passed to c_2.c; the cached list is kept for a later
        // true.
        if (useMaterialThemeColors)
            c_2.c(this, getMaterialThemeColorsTintList());
        else c_2.c(this, null);
    }
}
