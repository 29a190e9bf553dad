package com.zallavan.cdmc18;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class InApp_cell extends ArrayAdapter<InApp>
{


    /**
     * Resource id 0 is passed because getView inflates its own layout instead of using a default
     * one.
     */
    public InApp_cell(Context context, List<InApp> inapp)
    {
        super(context, 0, inapp);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ScoreViewHolder viewHolder;
        //Creation de la vue
        //On regarde si la vue a ete cree
        if (convertView == null) {
            //La vue n'a pas ete cree donc on la cree
            LayoutInflater inflater = LayoutInflater.from(getContext());
            //On charge notre mise en forme
            convertView = inflater.inflate(R.layout.activity_in_app_cell, parent, false);
        }

        //On recupere le holder associe a la vue
        viewHolder = (ScoreViewHolder) convertView.getTag();


        // The holder is created only on first use of a view; recycled views reuse their cached
        // child references.
        if (viewHolder == null) {
            viewHolder = new ScoreViewHolder();
            /*** ICI ON RECUPERE LES lABELS POUR LES MODIFIER */
            viewHolder.level_name = (TextView) convertView.findViewById(R.id.level_name);//On recupere la reference du textview et on l'associe a la variable
            viewHolder.level_image = (ImageView) convertView.findViewById(R.id.level_image);//On recupere la reference de l'imageview et on l'associe a la variable
            viewHolder.level_price = (TextView) convertView.findViewById(R.id.level_price);//On recupere la reference du textview et on l'associe a la variable

            //On attache le holder a la vue
            convertView.setTag(viewHolder);
        }

        //On recupere l'objet correspond a la position
        InApp inapp= getItem(position);

        //On affiche le niveau avec son nom, son image et son prix
        viewHolder.level_name.setText(inapp.getlevel_name());
        viewHolder.level_image.setImageResource(inapp.getlevel_image());
        viewHolder.level_price.setText(inapp.getlevel_price());

        //Ajustement de la hauteur de la celulle
        ViewGroup.LayoutParams params = convertView.getLayoutParams();

        // Measured rather than read from getHeight(), which is 0 before the view is laid out, so a
        // freshly inflated cell keeps its layout's height.
        convertView.measure(UNBOUNDED, UNBOUNDED);
        params.height = convertView.getMeasuredHeight();

        convertView.setLayoutParams(params);
        return convertView;

    }

    private class ScoreViewHolder
    {
        public TextView level_name;
        public ImageView level_image;
        public TextView level_price;

    }

    private static final int UNBOUNDED = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
}
