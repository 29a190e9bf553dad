/*
 * Builds the teams screen: it inflates the layout, sets the bold title font and makes the close
 * button open the sliding menu. On first creation it places an EquipeGrilleFragment in
 * equipe_container through the child fragment manager.
 */
package com.zallavan.cdmc18.equipe;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zallavan.cdmc18.R;
import com.zallavan.cdmc18.SlidingActivity;

/**
 * Teams screen: a title, the menu button and the team grid shown as a child fragment.
 */
public class listEquipeViewController extends Fragment {

    private static final String TAG = "listEquipeViewController";
    private View root;
    private TextView title_listEquipe;
    private ImageButton imageButton;

    /**
     * The name is stored under "fragment_name", as on the home screen, and is not read here.
     */
    public static listEquipeViewController newInstance(String fragmentName) {
        listEquipeViewController fragment = new listEquipeViewController();
        Bundle args = new Bundle();
        args.putString("fragment_name", fragmentName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.activity_list_equipe_view_controller, container, false);

        Typeface custom_font_normal = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Montreal-Serial-Bold.ttf");
        title_listEquipe = (TextView) root.findViewById(R.id.title_listEquipe);
        title_listEquipe.setTypeface(custom_font_normal);

        // The cast assumes the host is a SlidingActivity; in any other activity the click would
        // throw ClassCastException.
        imageButton = (ImageButton) root.findViewById(R.id.btn_close);
        imageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                ((SlidingActivity) getActivity()).showMenu();
            }
        });

        // Only on first creation: after a restore, the child fragment manager brings the grid back
        // itself, and replacing it again would discard its restored state.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.equipe_container, EquipeGrilleFragment.newInstance(0, 0))
                    .commit();
        }
        return root;
    }
}
