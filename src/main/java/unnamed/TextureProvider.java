/*
 * Builds gradient shaders for the text dialog, sized to the size given at construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

/** The text dialog's three colour shaders (linear, radial and sweep gradients) sized to the text. */
public class TextureProvider {
    public final Point size;

    public TextureProvider(Context context, Point size) {
        this.size = size;
    }

    public Shader firstShader() {
        // A diagonal gradient runs from (0,0) to (x,y). With null positions the four colours are
        // evenly spaced, and MIRROR reflects the gradient beyond its ends.
        return new LinearGradient(0, 0, size.x, size.y, new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE}, null, Shader.TileMode.MIRROR);
    }

    public Shader secondShader() {
        // The gradient is centred in the box, with a radius of half the longer side. A 200x100
        // size gives centre (100,50) and radius 100. A zero size gives radius 0, which
        // RadialGradient rejects.
        return new RadialGradient(size.x / 2f, size.y / 2f, Math.max(size.x, size.y) / 2f, new int[]{Color.YELLOW, Color.MAGENTA, Color.BLUE}, null, Shader.TileMode.MIRROR);
    }

    public Shader thirdShader() {
        // The colours sweep once around the centre. Ending on the same cyan as the start closes
        // the circle without a hard edge.
        return new SweepGradient(size.x / 2f, size.y / 2f, new int[]{Color.CYAN, Color.MAGENTA, Color.YELLOW, Color.CYAN}, null);
    }
}
