/*
 * Fills a font spinner with one text row per typeface, each row showing the same word.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** The font spinner's rows: the given word written in each typeface. */
public class FontAdapter extends ArrayAdapter<Typeface> {
    /**
     * The text shown in every row, both in the closed spinner and in its drop-down list.
     */
    public final String word;

    public FontAdapter(Activity activity, ArrayList<Typeface> fonts, String word) {
        super(activity, android.R.layout.simple_spinner_item, fonts);
        this.word = word;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The stock simple_spinner_item row is a TextView. Its default text, the item's toString,
        // is replaced with the word and then drawn in the row's typeface.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(word);
        view.setTypeface(getItem(position));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows reuse the closed-row styling, so the open list also previews each font
        // with the word.
        return getView(position, convertView, parent);
    }
}
