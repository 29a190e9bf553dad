/*
 * Supplies list row views for a list of strings, tinted with the main color UniColor gives for the
 * univers code passed in. getView inflates activity_equipe_card only when no view is given to
 * reuse, caches its child views in a holder kept as the view's tag, and tints the type text at
 * that point. A reused view is returned with its holder and tint already in place. addItem grows
 * the same list the adapter was built with. The nested BasicAuthorization builds an HTTP Basic
 * header for Glide's lazy headers.
 */
package com.zallavan.cdmc18.equipe;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallavan.cdmc18.R;
import com.zallavan.cdmc18.utils.UniColor;
import com.bumptech.glide.load.model.LazyHeaderFactory;

import java.util.ArrayList;

public class EquipeCard extends ArrayAdapter<String> {
    private ArrayList<String> mData =  new ArrayList<>();
    String colorCodeUnivers;
    Typeface custom_font_normal,custom_font_normal_italic,custom_font_normal_Bold;
    UniColor uniColor;
    public Typeface custom_font;
    private int currentColor;

    public EquipeCard(Context context, ArrayList<String> category, String currentUnivers) {
        super(context, 0,category);
        // mData is the caller's list itself, not a copy, so addItem changes that list too.
        mData = category;
        colorCodeUnivers = currentUnivers;
        uniColor = new UniColor();
        //recuperation la couleur du currentUnivers
        currentColor = uniColor.getMainColorFromUni( context ,  currentUnivers);
        custom_font_normal = Typeface.createFromAsset(getContext().getResources().getAssets(), "fonts/Montreal-Serial-Bold.ttf");
        custom_font_normal_italic = Typeface.createFromAsset(getContext().getResources().getAssets(), "fonts/Montreal-Serial-Bold.ttf");
        custom_font_normal_Bold = Typeface.createFromAsset(getContext().getResources().getAssets(), "fonts/Montreal-Serial-Bold.ttf");
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CategoryViewHolder holder = null;

        if (convertView != null) {
            holder = (CategoryViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_equipe_card, parent, false);
            holder = new CategoryViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.image_background);
            holder.text_title = (TextView) convertView.findViewById(R.id.text_title);
            holder.text_type =  (TextView) convertView.findViewById(R.id.text_type);
            //couleur de l'univers courant
            holder.text_type.setTextColor(currentColor);
            holder.text_comment = (TextView) convertView.findViewById(R.id.text_comment);
            holder.text_auteur =  (TextView) convertView.findViewById(R.id.text_auteur);
            convertView.setTag(holder);
        }

        return convertView;
    }

    private class CategoryViewHolder {
        public ImageView image;
        public TextView text_title;
        public TextView text_auteur;
        public TextView text_type;
        public TextView text_comment;
    }

    public void addItem(final String item) {
        mData.add(item);
        notifyDataSetChanged();
    }


    public class BasicAuthorization implements LazyHeaderFactory {
        private final String username;
        private final String password;

        public BasicAuthorization(String username, String password) {
            this.username = username;
            this.password = password;
        }

        @Override
        public String buildHeader() {
            String credentials = username + ":" + password;
            // NO_WRAP keeps the encoded value on one line, as a header needs. For example, user
            // "a" and password "b" give "a:b", which encodes to "YTpi", so the header is "Basic
            // YTpi".
            return "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
        }
    }

}
