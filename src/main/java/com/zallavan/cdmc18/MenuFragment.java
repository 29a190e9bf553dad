/*
 * Side menu fragment that lists a blank header row and five labelled entries. Tapping an entry
 * from 1 to 5 either swaps the matching screen into the host activity's R.id.container or, when
 * that screen is already the one recorded as current, calls the activity's toggle. The current
 * screen's name is kept under "currentController" in the private "app_pref" preferences; it is
 * read on every tap and written before every swap. The item list is built in onCreate, bound to
 * the ListView in onActivityCreated through the inner adapter, and rebuilt in place on each
 * onResume, which needs the adapter to exist already.
 */
package com.zallavan.cdmc18;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zallavan.cdmc18.Calendar.ListCalendarViewController;
import com.zallavan.cdmc18.Resultat.ListResultatViewController;
import com.zallavan.cdmc18.equipe.listEquipeViewController;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MenuFragment extends Fragment{

    private static final String TAG = "MenuFragment";
    private View rootView;
    private ListView listView;
    /**
     * Backing list shared with the adapter: ArrayAdapter keeps the list it is given, so edits made
     * here appear after notifyDataSetChanged.
     */
    private ArrayList<SlidingMenuItem> listMenuItems;
    SlidingMenuAdapter	adapter;
    private ImageView imgbgside;
    ImageView imageRoot;
    SharedPreferences settings;
    /**
     * Created once in onCreateView and reused for every tap; each write is followed by commit,
     * which saves synchronously before the fragment swap.
     */
    SharedPreferences.Editor editor;
    Typeface custom_font_normal;

    public static Fragment newInstance() {
        return new MenuFragment();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The list is cleared and refilled rather than replaced, because the adapter holds this
        // same list object; the labels are read from resources again on each resume. onResume runs
        // after onActivityCreated, so adapter is already set here.
        listMenuItems.clear();

        // Row 0 has no icon and an empty name; the click handler has no branch for position 0, so
        // tapping it does nothing.
        listMenuItems.add(new SlidingMenuItem(0,""));
        listMenuItems.add(new SlidingMenuItem(R.mipmap.menu_1,getResources().getString(R.string.menu1)));
        listMenuItems.add(new SlidingMenuItem(R.mipmap.menu_2, getResources().getString(R.string.menu2)));
        listMenuItems.add(new SlidingMenuItem(R.mipmap.menu_3, getResources().getString(R.string.menu3)));
        listMenuItems.add(new SlidingMenuItem(R.mipmap.menu_4, getResources().getString(R.string.menu4)));
        listMenuItems.add(new SlidingMenuItem(R.mipmap.menu_5, getResources().getString(R.string.menu5)));

        adapter.notifyDataSetChanged();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded once per fragment and applied to every row by ViewHolder; it needs getActivity(),
        // which is attached by the time onCreate runs.
        custom_font_normal = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Montreal-Serial-Bold.ttf");

        listMenuItems = new ArrayList<SlidingMenuItem>();

        // These are the same six rows as in onResume, in the same order; the click handler tests
        // these positions, so reordering the rows changes which screen each entry opens.
        listMenuItems.add(new SlidingMenuItem(0,""));
        listMenuItems.add(new SlidingMenuItem(R.mipmap.menu_1,getResources().getString(R.string.menu1)));
        listMenuItems.add(new SlidingMenuItem(R.mipmap.menu_2, getResources().getString(R.string.menu2)));
        listMenuItems.add(new SlidingMenuItem(R.mipmap.menu_3, getResources().getString(R.string.menu3)));
        listMenuItems.add(new SlidingMenuItem(R.mipmap.menu_4, getResources().getString(R.string.menu4)));
        listMenuItems.add(new SlidingMenuItem(R.mipmap.menu_5, getResources().getString(R.string.menu5)));

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_menu,container,false);

        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // This is the same preferences file and key that onItemClick reads, so the record of the
        // current screen persists between taps.
        settings = getActivity().getSharedPreferences("app_pref",Context.MODE_PRIVATE);
        editor = settings.edit();

        imgbgside=(ImageView) rootView.findViewById(R.id.imgbgside);
        Glide.with(this)
                .load(R.drawable.bg_menu_phone)
                .fitCenter()
                .into(imgbgside);

        // Only looked up here; the adapter is attached in onActivityCreated.
        listView = (ListView) rootView.findViewById(R.id.list);
        return rootView;
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is built here, before onResume calls notifyDataSetChanged on it.
        setListViewAdapter();
    }

    private void setListViewAdapter(){
        // item_menu is passed to ArrayAdapter, but getView inflates the row layout itself.
        adapter = new SlidingMenuAdapter(getActivity(), R.layout.item_menu, listMenuItems);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener());
        Log.i(TAG, "create adapter "+listMenuItems.size());
    }

    private AdapterView.OnItemClickListener onItemClickListener(){
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SlidingMenuItem item = (SlidingMenuItem) parent.getItemAtPosition(position);



                // Name of the screen last opened from this menu, or an empty string if none has
                // been stored.
                String currentFragmentName = settings.getString("currentController", "");

                // Each branch compares the stored name with its own controller string. On a
                // mismatch it stores the new name, commits, and passes transactionFragments a new
                // fragment titled with the tapped row's label; on a match it only calls toggle.
                // The casts throw ClassCastException unless the host activity is a
                // SlidingActivity. Example: the stored value equals controller_root and row 1 is
                // tapped, so no fragment is created.
                if (position==1){

                    if (currentFragmentName.equals(getResources().getString(R.string.controller_root)) == false ) {

                        editor.putString("currentController", getResources().getString(R.string.controller_root));
                        editor.commit();

                        ((SlidingActivity) getActivity()).transactionFragments(RootController.newInstance(item.getMenuItemName()), R.id.container);

                    }else{

                        ((SlidingActivity) getActivity()).toggle();

                    }

                }
                else if (position == 2 ){

                    // Rows 2 to 5 follow row 1's pattern, each pairing one controller string with
                    // one fragment type; the strings must stay distinct, or a tap on one row would
                    // treat another row's screen as already open and only toggle.
                    if (currentFragmentName.equals(getResources().getString(R.string.controller_planning)) == false ) {

                        editor.putString("currentController", getResources().getString(R.string.controller_planning));
                        editor.commit();

                        ((SlidingActivity) getActivity()).transactionFragments(ViewAccountViewController.newInstance(item.getMenuItemName()),R.id.container);

                    }else{

                        ((SlidingActivity) getActivity()).toggle();
                    }

                }
                else if (position == 3 ){

                    if (currentFragmentName.equals(getResources().getString(R.string.controller_bdd)) == false ) {


                        editor.putString("currentController", getResources().getString(R.string.controller_bdd));
                        editor.commit();

                        ((SlidingActivity) getActivity()).transactionFragments(listEquipeViewController.newInstance(item.getMenuItemName()),R.id.container);

                    }else{

                        ((SlidingActivity) getActivity()).toggle();

                    }

                }
                else if (position == 4 ){

                    if (currentFragmentName.equals(getResources().getString(R.string.controller_search)) == false ) {

                        editor.putString("currentController", getResources().getString(R.string.controller_search));
                        editor.commit();

                        ((SlidingActivity) getActivity()).transactionFragments(ListCalendarViewController.newInstance(item.getMenuItemName()),R.id.container);

                    }else{

                        ((SlidingActivity) getActivity()).toggle();

                    }

                }
                else if (position == 5 ){

                    if (currentFragmentName.equals(getResources().getString(R.string.controller_critique)) == false ) {

                        editor.putString("currentController", getResources().getString(R.string.controller_critique));
                        editor.commit();

                        ((SlidingActivity) getActivity()).transactionFragments(ListResultatViewController.newInstance(item.getMenuItemName()),R.id.container);

                    }else{

                        ((SlidingActivity) getActivity()).toggle();

                    }

                }


            }
        };
    }


    //Adapter Section
    private class SlidingMenuAdapter extends ArrayAdapter<SlidingMenuItem> {

        private FragmentActivity activity;
        private ArrayList<SlidingMenuItem> items;

        public SlidingMenuAdapter(FragmentActivity activity, int resource, ArrayList<SlidingMenuItem> objects) {
            super(activity, resource, objects);
            this.activity = activity;
            this.items = objects;
        }

        @SuppressLint("ViewHolder") @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when no recycled view is offered; a recycled row gets its
            // ViewHolder back from its tag, so findViewById and setTypeface run once per inflated
            // row.
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewHolder holder;

            if (convertView == null){
                convertView = inflater.inflate(R.layout.item_menu, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }


            // Text and icon are set on every call, because a recycled row still shows the previous
            // item's values.
            holder.itemName.setText(getItem(position).getMenuItemName());
            holder.itemImage.setImageResource(getItem(position).getImageResource());


            return convertView;
        }

        private class ViewHolder
        {

            private TextView itemName;
            private ImageView itemImage;

            public ViewHolder(View v){

                itemName = (TextView) v.findViewById(R.id.name);
                itemImage = (ImageView) v.findViewById(R.id.image);
                // custom_font_normal belongs to the enclosing fragment and is loaded in onCreate,
                // before any row is built.
                itemName.setTypeface(custom_font_normal);

            }
        }

    }

}
