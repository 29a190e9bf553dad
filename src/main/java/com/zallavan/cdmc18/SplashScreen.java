package com.zallavan.cdmc18;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Fragment that shows the splash image and swaps in the root controller after a fixed delay.
 */
public class SplashScreen  extends Fragment {
    private static final String TAG = "SplashScreen";

    // argument key for the fragment name
    private static final String ARG_PARAM1 = "fragment_name";

    private String fragmentName;
    private View root;
    CountDownTimer timer;
    ImageView imageViewSplash;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment SplashScreen.
     */

    public static SplashScreen newInstance(String fragment_name_Str) {
        // The name travels in the arguments Bundle so it is restored when the system recreates the
        // fragment.
        SplashScreen fragment = new SplashScreen();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, fragment_name_Str);

        fragment.setArguments(args);
        return fragment;
    }

    public SplashScreen() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, fragmentName stays null.
        if (getArguments() != null) {
            fragmentName = getArguments().getString(ARG_PARAM1);

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.activity_splash_screen, container, false);

        imageViewSplash = (ImageView)root.findViewById(R.id.SplashImage);

        // noFade shows the splash at once rather than fading it in over the placeholder.
        Picasso.with(root.getContext()).load(R.drawable.splash).noFade().into(imageViewSplash);

        //Charger le contrôleur racine après 3 secondes
        timer = new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            // The cast assumes the host is a SlidingActivity. The timer runs only while the
            // fragment is started, so getActivity is not null here.
            public void onFinish() {
                ((SlidingActivity) getActivity()).transactionFragmentsFaded(RootController.newInstance(""), R.id.splash_container);
            }
        };

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        timer.start();
    }

    @Override
    public void onStop() {
        // Stopped with the screen; the 3 seconds start again when the splash shows again.
        timer.cancel();
        super.onStop();
    }

    /**
     * After the 1500 ms fade, the root controller replaces the splash through
     * transactionFragments, which also toggles the menu.
     */
    public void animationFadeSpalsh(){
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(1500);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                ((SlidingActivity) getActivity()).transactionFragments(RootController.newInstance(""), R.id.splash_container);
            }
            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }

        });
        imageViewSplash.startAnimation(fadeOut);
    }

}
