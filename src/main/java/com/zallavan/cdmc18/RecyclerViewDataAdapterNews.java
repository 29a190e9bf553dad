/*
 * Outer news list in which row p holds a horizontal RecyclerView. That row's
 * SectionListDataAdapterNews is given the whole list and p as its start index, so the row shows
 * items p to the end. The row count equals the list size. Example: with 4 news items, row 0 shows
 * 4 cards and row 3 shows one.
 */
package com.zallavan.cdmc18;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallavan.cdmc18.utils.News_content;

import java.util.ArrayList;

public class RecyclerViewDataAdapterNews extends RecyclerView.Adapter<RecyclerViewDataAdapterNews.ItemRowHolder> {

    private ArrayList<News_content> dataList;
    private Context mContext;
    private String dataCateList,fragmentTitle;
    private int ContextScreen;

    public RecyclerViewDataAdapterNews(Context context, ArrayList<News_content> dataList,int currentContext,String _fragmentTitle) {
        this.dataList = dataList;
        this.mContext = context;
        this.fragmentTitle=_fragmentTitle;
        this.ContextScreen = currentContext;

    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with a null root; the minimum width is then set to the outer list's measured
        // width at the time the holder is created.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_cell_content, null);
        v.setMinimumWidth(viewGroup.getMeasuredWidth());
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemRowHolder itemRowHolder, int position) {

        dataList.get(position).getnews_title();

        // A new inner adapter is built on every bind, including for a recycled row, so the row
        // always shows the window for its current position.
        SectionListDataAdapterNews itemListDataAdapter = new SectionListDataAdapterNews(mContext, dataList,position,ContextScreen,fragmentTitle);
        itemRowHolder.recycler_view_list.setHasFixedSize(true);
        itemRowHolder.recycler_view_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        itemRowHolder.recycler_view_list.setAdapter(itemListDataAdapter);

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {

        protected RecyclerView recycler_view_list;

        public ItemRowHolder(View view) {
            super(view);

            this.recycler_view_list = (RecyclerView) view.findViewById(R.id.recycler_view_list);

        }

    }

}
