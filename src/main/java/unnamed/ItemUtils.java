package unnamed;

import java.util.ArrayList;

/** Builds the editors' picker lists. */
public class ItemUtils {

    public static void addDrawablePair(int thumb, int full, ArrayList<DrawablePair> list) {
        list.add(new DrawablePair(thumb, full));
    }

    public static void addDrawableId(int id, ArrayList<Integer> list) {
        list.add(id);
    }

    public static void addStickerId(int id, ArrayList<Integer> list) {
        addDrawableId(id, list);
    }

    public static void addOverlayItem(int thumb, int overlay, ArrayList<OverlayItem> list) {
        list.add(new OverlayItem(thumb, overlay));
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }
}
