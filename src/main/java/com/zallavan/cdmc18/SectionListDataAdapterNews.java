/*
 * Horizontal card strip that shows a window of a shared news list, starting at a fixed index. Each
 * card is as wide as the display and shows the item's title in a custom font and its header image
 * loaded by Glide. Adapter position i maps to list index mCurrentIndex + i, and getItemCount
 * returns how many items remain from that index. Example: 6 items and start index 4 give 2 cards,
 * with positions 0 and 1 showing items 4 and 5.
 */
package com.zallavan.cdmc18;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallavan.cdmc18.utils.News_content;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class SectionListDataAdapterNews extends RecyclerView.Adapter<SectionListDataAdapterNews.SingleItemRowHolder> {

    private ArrayList<News_content> itemsList;
    private Context mContext;
    private String fragmentTitle;
    private int mCurrentIndex,ContextScreen;
    SlidingActivity myActivity;
    Typeface custom_font_normal;
    View v;

    int lastPosition = -1;

    public SectionListDataAdapterNews(Context context, ArrayList<News_content> itemsList,int currentIndex,int currentContext,String tvFragmentTitle) {
        this.itemsList = itemsList;
        this.mContext = context;
        this.fragmentTitle = tvFragmentTitle;
        this.mCurrentIndex = currentIndex;
        this.ContextScreen=currentContext;
        // The cast throws ClassCastException unless the context is a SlidingActivity.
        myActivity=(SlidingActivity) context;
        // The font file is read from assets on each construction, and RecyclerViewDataAdapterNews
        // builds a new adapter for every row it binds.
        custom_font_normal = Typeface.createFromAsset(mContext.getAssets(), "fonts/CaviarDreams.ttf");
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_single_card_news, null, false);
        // getItemViewType is not overridden, so viewType is 0 and the tag equals mCurrentIndex.
        v.setTag(mCurrentIndex+viewType);

        WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        // Each card is given the display's width as its width, with height matching the parent.
        int width = wm.getDefaultDisplay().getWidth();


        v.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));


        return new SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, final int i) {

        try {
            // getItemCount counts the items from mCurrentIndex on; should mCurrentIndex + i still be
            // past the end, get throws and the catch hides that card.
            News_content singleItem = itemsList.get(mCurrentIndex+i);

            // Set back to visible because a recycled holder may have been hidden by the catch
            // below on an earlier bind.
            holder.itemView.setVisibility(View.VISIBLE);
            // The title's tag holds the absolute list index, not the adapter position.
            holder.tvTitle.setTag(mCurrentIndex + i);
            holder.tvTitle.setText(singleItem.getnews_title());

            holder.tvTitle.setTypeface(custom_font_normal);

            Glide.with(mContext)
                    .load(itemsList.get(mCurrentIndex+i).getheader_image())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(holder.itemImage);
        }
        catch (Exception e){
            holder.itemView.setVisibility(View.INVISIBLE);
        }



    }

    @Override
    public int getItemCount() {
        // Example: 3 items with start index 3 give 0 cards, so the strip is empty.
        return itemsList.size() - mCurrentIndex;
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        protected TextView tvTitle;

        protected ImageView itemImage;


        public SingleItemRowHolder(View view) {
            super(view);

            tvTitle = (TextView) view.findViewById(R.id.tvTitle);

            itemImage = (ImageView) view.findViewById(R.id.itemImage);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }

}
