/*
 * Lists team strings: each new row inflates activity_equipe_card into a MyViewHolderEquipe, and
 * each bind passes the string at that position to the holder's bind. The item count follows the
 * list's current size.
 */
package com.zallavan.cdmc18.equipe;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallavan.cdmc18.R;

import java.util.ArrayList;

public class RecyclerAdapterEquipe extends RecyclerView.Adapter<MyViewHolderEquipe> {

    String myObject;
    ArrayList<String> list;



    /**
     * The adapter keeps the caller's list object itself, so later changes to it show up in the
     * count and in binds.
     */
    public RecyclerAdapterEquipe(ArrayList<String> list) {
        this.list = list;
    }

    @Override
    public MyViewHolderEquipe onCreateViewHolder(ViewGroup viewGroup, int itemType) {

        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_equipe_card,viewGroup,false);

        // Both typefaces come from the same asset file, so regular and bold text look the same.
        // The file is loaded again for every holder created.
        Typeface custom_font_normal_Bold = Typeface.createFromAsset(viewGroup.getResources().getAssets(),  "fonts/Montreal-Serial-Bold.ttf");
        Typeface custom_font_normal = Typeface.createFromAsset(viewGroup.getResources().getAssets(),  "fonts/Montreal-Serial-Bold.ttf");



        return new MyViewHolderEquipe(view,custom_font_normal,custom_font_normal_Bold);
    }

    @Override
    public void onBindViewHolder(MyViewHolderEquipe myViewHolder, int position) {
        // The field is overwritten on each bind and ends up holding the most recently bound item.
        myObject=list.get(position);
        myViewHolder.bind(myObject);
    }



    @Override
    public int getItemCount() {
        return list.size();
    }
}
