/*
 * Adapter that shows a string array as list rows, each inflated from the inboxlist layout with its
 * text placed in the label view and its background alternating between white and light grey by
 * position.
 */
package ng.greenspek.waecbundle;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class COLOURS extends ArrayAdapter {
	private final Context context;
	private final String[] labels;

	public COLOURS(Context context, String[] labels) {
		super(context, R.layout.inboxlist, labels);

		this.context = context;
		this.labels = labels;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.inboxlist, parent, false);

		TextView textView = (TextView) rowView.findViewById(R.id.label);
		textView.setText(labels[position]);
		// Even positions (0, 2, 4, ...) are white and odd positions are grey.
		if (position % 2 == 0) {
			rowView.setBackgroundColor(Color.parseColor("#ffffff"));
		} else {
			rowView.setBackgroundColor(Color.parseColor("#CCCCCC"));
		}
		return rowView;
	}
}
