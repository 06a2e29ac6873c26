/*
 * Binds release-note entries to the rows of a dialog list. Each row shows an optional version
 * label, the date and the entry's lines joined by newlines. When flagged, it also shows a
 * promotion image whose tap is passed back to the list as an item click. The rows themselves are
 * disabled, so the image is the only tap target.
 */
package com.sysazo.ui.fragment.contents.releasenote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.resource.DrawableIds;
import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;

import com.sysazo.ui.fragment.contents.releasenote.ReleaseNoteDataModel.ReleaseNoteData;

import java.util.List;

/**
 * リリースノートリストアダプター
 */
public class ReleaseNoteListAdapter extends ArrayAdapter<ReleaseNoteData> {

    private LayoutInflater mInflater;

    /**
     * コンストラクタ
     * @param context コンテキスト
     * @param data アダプターデータ
     */
    public ReleaseNoteListAdapter(Context context, List<ReleaseNoteData> data) {
        // Passing -1 as the layout works only because getView is fully overridden and the base
        // class never inflates a row itself.
        super(context, -1, data);

        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row reports disabled, so the ListView fires no item clicks for taps on the row
        // itself. Only the forwarded image click reaches its listener.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled view keeps whatever text, visibility and listeners the previous entry
            // set, so every view below must be set again for each position.
            convertView = mInflater.inflate(LayoutIds.widget_dialog_releasenote_list_item, null);
        }

        final ReleaseNoteData data = getItem(position);

        TextView version = (TextView) convertView.findViewById(ViewIds.releasenote_version);
        boolean isShowVersion = data.isShowVersion;
        if (isShowVersion) {
            version.setText(getContext().getString(StringIds.releasenote_dialog_version_label, data.version));
            version.setVisibility(View.VISIBLE);
        } else {
            version.setVisibility(View.GONE);
        }
        TextView date = (TextView) convertView.findViewById(ViewIds.releasenote_date);
        date.setText(data.date);
        date.setVisibility(View.VISIBLE);
        TextView message = (TextView) convertView.findViewById(ViewIds.releasenote_message);
        String messageText = "";
        // A newline goes only between lines: ["Fix A", "Fix B"] becomes "Fix A", a newline, then
        // "Fix B", and an empty list gives an empty string.
        for (String item : data.items) {
            if (messageText.length() > 0) {
                messageText += "\n";
            }
            messageText += item;
        }
        message.setText(messageText);
        message.setVisibility(View.GONE);
        ImageView promotion = (ImageView) convertView.findViewById(ViewIds.releasenote_promotion_image);
        boolean isShowPromotionImage = data.isShowPromotionImage;
        boolean isPromotionClickable = data.click;
        final int promotionImage = DrawableIds.releasenote_dialog_promotion_image;
        if (isShowPromotionImage) {
            if (promotionImage != -1) {
                promotion.setImageResource(promotionImage);
                promotion.setVisibility(View.VISIBLE);
                if (isPromotionClickable) {
                    promotion.setClickable(true);
                    promotion.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((ListView) parent).performItemClick(v, position, v.getId());
                        }
                    });
                } else {
                    // A recycled row may still hold the click listener of an earlier clickable
                    // entry, so it is removed here.
                    promotion.setOnClickListener(null);
                    promotion.setClickable(false);
                }
            }
        } else {
            promotion.setVisibility(View.GONE);
        }
        TextView items = (TextView) convertView.findViewById(ViewIds.releasenote_items);
        String itemText = "";
        for (String item : data.items) {
            if (itemText.length() > 0) {
                itemText += "\n";
            }
            itemText += item;
        }
        items.setText(itemText);
        items.setVisibility(View.VISIBLE);
        return convertView;
    }
}
