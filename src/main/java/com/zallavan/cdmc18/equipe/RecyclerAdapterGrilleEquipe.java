package com.zallavan.cdmc18.equipe;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallavan.cdmc18.FicheEquipe.FicheEquipeViewController;
import com.zallavan.cdmc18.R;
import com.zallavan.cdmc18.Singleton;
import com.zallavan.cdmc18.utils.UniColor;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

/**
 * Grid of teams. In search mode, items are flattened JSON records; otherwise each item is a bare
 * team id.
 */
public class RecyclerAdapterGrilleEquipe extends RecyclerView.Adapter<RecyclerAdapterGrilleEquipe.MyViewHolder> {

    private Context mContext;
    private ArrayList<String> albumList;
    public boolean isSearch;
    public Typeface customTypefaec_regular;
    public Typeface customTypefaec_bold;
    private String idBdd;

    UniColor uniColor;

    public class MyViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener {
        public TextView name;
        public ImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            thumbnail = (ImageView) view.findViewById(R.id.itemImage);
            // This assigns the adapter's shared field, so every new holder replaces it.
            uniColor=new UniColor();

            // The typeface comes from the adapter constructor, which always runs before any holder
            // is created.
            name.setTypeface(customTypefaec_regular);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, FicheEquipeViewController.class);
                    // The id comes from the name view's tag, which onBindViewHolder sets. The row,
                    // thumbnail and holder click paths all send the same extra; a cell whose bind
                    // failed has no tag and opens nothing.
                    if (name.getTag() == null) return;
                    intent.putExtra("setIdObject", name.getTag().toString());
                    mContext.startActivity(intent);
                }
            });
            thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, FicheEquipeViewController.class);
                    if (name.getTag() == null) return;
                    intent.putExtra("setIdObject", name.getTag().toString());
                    mContext.startActivity(intent);
                }
            });
        }

        public void onClick(View v) {
            Intent intent = new Intent(mContext, FicheEquipeViewController.class);
            intent.putExtra("setIdObject", name.getTag().toString());

            mContext.startActivity(intent);

        }


    }


    public RecyclerAdapterGrilleEquipe(Context mContext, ArrayList<String> albumList,boolean isSearchingValue) {
        this.mContext = mContext;
        this.albumList = albumList;
        isSearch=isSearchingValue;
        this.customTypefaec_regular = Typeface.createFromAsset(mContext.getAssets(), "fonts/Montreal-Serial-Bold.ttf");
        this.customTypefaec_bold = Typeface.createFromAsset(mContext.getAssets(), "fonts/Montreal-Serial-Bold.ttf");
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.album_card, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A recycled cell is emptied first, so a bind that throws never leaves the previous item's
        // name, image or tag in it.
        holder.name.setText("");
        holder.name.setTag(null);
        Glide.clear(holder.thumbnail);
        try {
            if (isSearch) {
                // Search entries are flattened JSON objects split into "key:value" fields, only at a
                // comma that starts the next key, so a title with commas keeps them
                String[] separatedItem = albumList.get(position).replace("[\"", "").replace("\"]", "").replace("\"", "").replace("{","").replace("}","").split(",(?=\\w+:)");


                // Fixed positions are used: 0 is id, 1 is titre, 7 is image and 8 is adulte. A
                // record with fewer than nine fields throws, and the catch below leaves the cell
                // as far as it was filled.
                holder.name.setText(separatedItem[1].replace("titre:",""));
                idBdd=separatedItem[0].replace("id:","");
                holder.name.setTag(idBdd);
                // If image is empty and adulte is over 15, the majeur drawable is shown. If image
                // is empty and adulte is 15 or less, the remote jpg named by id is loaded. If
                // image is non-empty, the placeholder is shown.
                if(separatedItem[7].replace("image:","").toString().equals("")) {
                    // A non-numeric adulte value throws NumberFormatException, which the catch
                    // below absorbs, leaving the cell without an image.
                    if(Integer.parseInt(separatedItem[8].replace("adulte:",""))>15) {
                        Glide.with(this.mContext).load(R.drawable.majeur)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(holder.thumbnail);
                    }else {
                        String imagePath = "https://img.teamcards.example/app/series/" + separatedItem[0].replace("id:", "") + ".jpg";
                        Glide.with(this.mContext).load(imagePath).error(R.mipmap.placeolder).into(holder.thumbnail);
                    }
                }else{
                    Glide.with(this.mContext).load(R.mipmap.placeolder).
                            diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.thumbnail);
                }
            } else {
                // Example: ["5"] becomes 5, which is then looked up as the string resource
                // "equipe5".
                String singleItem=albumList.get(position).replace("[\"","").replace("\"]","").replace("\"","");
                Resources res = mContext.getResources();
                // getIdentifier returns 0 when no resource matches, and getString(0) then throws
                // into the catch below, leaving the cell empty and untagged.
                int resId = mContext.getResources().getIdentifier("equipe"+singleItem, "string"
                        , mContext.getPackageName());

                holder.name.setText(res.getString(resId));
                holder.name.setTag(singleItem);

                // Online mode loads drawable "img<id>" and offline mode loads "f_<id>". Both must
                // exist for every id, or Glide receives 0.
                if(Singleton.getInstance().getisOnline()) {
                    int resId2 = mContext.getResources().getIdentifier("img" + singleItem, "drawable"
                            , mContext.getPackageName());

                    Glide.with(this.mContext).load(resId2)
                            .fitCenter()
                            .into(holder.thumbnail);
                }else{
                    int resId2 = mContext.getResources().getIdentifier("f_" + singleItem, "drawable"
                            , mContext.getPackageName());

                    Glide.with(this.mContext).load(resId2)
                            .fitCenter()
                            .into(holder.thumbnail);
                }

            }
        }catch (Exception e) {
        }

    }



    @Override
    public int getItemCount() {
        return albumList.size();
    }
}
