/*
 * Loads each of the nineteen text-dialog fonts from its own TTF file in the assets fonts folder.
 * One method per position gives callers a fixed order to build the font list. The order runs
 * through the Sans, Sans Condensed, Sans Mono, Serif and Serif Condensed families.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/** The text dialog's nineteen fonts, each from its file in assets/fonts. */
public class FontLoader {

    /**
     * Builds the asset path from the name. For example, "DejaVuSans-Bold" becomes
     * "fonts/DejaVuSans-Bold.ttf". Each call creates a new Typeface from the file, and a missing
     * asset throws rather than returning null.
     */
    private static Typeface load(Context context, String name) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf");
    }

    /**
     * Positions one to five are the regular Sans family, from the plain face through ExtraLight.
     */
    public static Typeface firstFont(Context context) {
        return load(context, "DejaVuSans");
    }

    public static Typeface secondFont(Context context) {
        return load(context, "DejaVuSans-Bold");
    }

    public static Typeface thirdFont(Context context) {
        return load(context, "DejaVuSans-Oblique");
    }

    public static Typeface fourthFont(Context context) {
        return load(context, "DejaVuSans-BoldOblique");
    }

    public static Typeface fifthFont(Context context) {
        return load(context, "DejaVuSans-ExtraLight");
    }

    public static Typeface sixthFont(Context context) {
        // Positions six to nine are the condensed Sans faces.
        return load(context, "DejaVuSansCondensed");
    }

    public static Typeface seventhFont(Context context) {
        return load(context, "DejaVuSansCondensed-Bold");
    }

    public static Typeface eighthFont(Context context) {
        return load(context, "DejaVuSansCondensed-Oblique");
    }

    public static Typeface ninthFont(Context context) {
        return load(context, "DejaVuSansCondensed-BoldOblique");
    }

    public static Typeface tenthFont(Context context) {
        // Positions ten to thirteen are the monospaced faces.
        return load(context, "DejaVuSansMono");
    }

    public static Typeface eleventhFont(Context context) {
        return load(context, "DejaVuSansMono-Bold");
    }

    public static Typeface twelfthFont(Context context) {
        return load(context, "DejaVuSansMono-Oblique");
    }

    public static Typeface thirteenthFont(Context context) {
        return load(context, "DejaVuSansMono-BoldOblique");
    }

    public static Typeface fourteenthFont(Context context) {
        // Positions fourteen to seventeen are the Serif faces, which use Italic rather than
        // Oblique names.
        return load(context, "DejaVuSerif");
    }

    public static Typeface fifteenthFont(Context context) {
        return load(context, "DejaVuSerif-Bold");
    }

    public static Typeface sixteenthFont(Context context) {
        return load(context, "DejaVuSerif-Italic");
    }

    public static Typeface seventeenthFont(Context context) {
        return load(context, "DejaVuSerif-BoldItalic");
    }

    public static Typeface eighteenthFont(Context context) {
        // The last two positions are the condensed Serif faces, plain and bold.
        return load(context, "DejaVuSerifCondensed");
    }

    public static Typeface nineteenthFont(Context context) {
        return load(context, "DejaVuSerifCondensed-Bold");
    }
}
