package app.dialog;

import app.graphics.geometry.o0_2;

/**
 * Both palettes are built once at class load. Arguments are positional, so inserting or reordering
 * one shifts every later color.
 */
public abstract class AppColors {
    public static final ExtendedColors darkColors;
    public static final ExtendedColors lightColors;

    static {
        // Light and dark share their first, third and fourth colors. The second differs:
        // 4294967295 in light and 4280361249 in dark.
        long color = o0_2.d(4294755353L);
        long color2 = o0_2.d(4294967295L);
        long color3 = o0_2.d(4294923099L);
        long color4 = o0_2.d(4289662227L);
        long defaultColor = app.graphics.geometry.C_2.f;
        // The first argument is true here and false for darkColors. The last argument is null in
        // both.
        lightColors = new ExtendedColors(true, color, color2, color3, color4, o0_2.d(4294300633L), o0_2.d(4278220090L), o0_2.d(4293263346L), defaultColor, o0_2.d(4280361249L), o0_2.d(4279571733L), o0_2.d(4280361249L), o0_2.d(2568295701L), app.graphics.geometry.C_2.c, o0_2.d(4280361249L), defaultColor, o0_2.d(4290427578L), o0_2.d(4287073941L), o0_2.d(4282466628L), o0_2.d(4280361249L), o0_2.d(4280361249L), o0_2.c(1308622847), o0_2.d(4286019704L), o0_2.d(4285079331L), o0_2.d(4281545523L), o0_2.d(4283782485L), app.graphics.geometry.C_2.c, o0_2.d(4285122212L), o0_2.d(4283747234L), o0_2.d(2151387769L), o0_2.c(2236962), o0_2.d(4288348114L), o0_2.d(4290969512L), defaultColor, o0_2.d(4290051027L), o0_2.d(4285122212L), null);
        // Literals above Integer.MAX_VALUE, such as 4294755353, need a long and go through d.
        // Values that fit an int, such as 2236962, go through c.
        long color5 = o0_2.d(4294755353L);
        long color6 = o0_2.d(4280361249L);
        long color7 = o0_2.d(4294923099L);
        long color8 = o0_2.d(4289662227L);
        darkColors = new ExtendedColors(false, color5, color6, color7, color8, o0_2.d(4294300633L), o0_2.d(4278220090L), o0_2.d(4293263346L), defaultColor, o0_2.d(4294177784L), defaultColor, o0_2.d(4280361249L), o0_2.d(4294177784L), defaultColor, defaultColor, o0_2.d(4280361249L), o0_2.d(4282532418L), o0_2.d(4287073941L), o0_2.d(4293125097L), o0_2.d(4280361249L), defaultColor, o0_2.d(4294967295L), o0_2.d(4290427578L), o0_2.d(4294300633L), defaultColor, o0_2.d(4294177784L), app.graphics.geometry.C_2.c, o0_2.d(4285122212L), o0_2.d(4288741336L), o0_2.d(3016226998L), o0_2.c(16121841), o0_2.d(4288348114L), o0_2.d(4290969512L), o0_2.d(4280361249L), o0_2.d(4290051027L), o0_2.d(4278226278L), null);
    }
}
