/*
 * Shows a list of strings in a spinner, one item per row, using a simple text row layout. Each new
 * row keeps its TextView in a holder set as the view's tag, so a recycled row is filled through
 * the holder without another view lookup.
 */
package com.sysazo.ui.fragment.contents.reportlist;

import app.resource.LayoutIds;
import app.resource.ViewIds;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;


import java.util.List;

public class TextSpinnerAdapter extends ArrayAdapter<String> {

    /**
     * Holds the row's text view so recycled rows can skip findViewById.
     */
    public static class TextViewHolder
    {
        TextView text;
    }

    LayoutInflater mLayoutInflater;

    public TextSpinnerAdapter(final Context context, final List<String> items) {
        super(context, 0, items);
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        TextViewHolder textViewHolder;
        if (convertView == null) {
            // The view is inflated with the parent but not attached to it, so it picks up the
            // parent's layout params while the adapter view still does the attaching.
            convertView = mLayoutInflater.inflate(LayoutIds.widget_spinner_item_list_simple_text_row, parent, false);
            textViewHolder = new TextViewHolder();
            textViewHolder.text = (TextView) convertView.findViewById(ViewIds.contents_tv);
            convertView.setTag(textViewHolder);
        }
        else
        {
            // A recycled view always carries the holder set when it was inflated here, so the cast
            // depends on this adapter being the only one creating these rows.
            textViewHolder = (TextViewHolder)convertView.getTag();
        }
        String item = getItem(position);
        // Tag に保持した View を利用して再利用時の検索を省く
        textViewHolder.text.setText(item);

        return convertView;
    }
}
