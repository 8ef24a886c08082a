/*
 * Shows a screen of twelve images, one per zodiac sign. Tapping an image opens TWfortuneActivity
 * with a "code" extra naming that sign. image_1 through image_12 map in order from "aquarius" to
 * "capricorn". Each listener builds its Intent from mParent, a Context field this class uses but
 * does not declare. The fragment also registers itself with InstanceHolder whenever its view is
 * created.
 */
package com.norneria.baseapp.fortune;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norneria.baseapp.BaseFragment;
import com.norneria.baseapp.InstanceHolder;
import com.tvnewsapp.freeview.R;

@SuppressLint("ValidFragment")
public class TWFortuneFragment extends BaseFragment {


    /*
     * Fragment를 상속받는다.
     */
    private ImageView image_1, image_2, image_3, image_4, image_5, image_6, image_7, image_8, image_9, image_10
            ,image_11, image_12;

    /**
     * Attaches an empty Bundle, so getArguments() in onCreate is non-null even though no keys are
     * ever put in it.
     */
    public static TWFortuneFragment newInstance() {
        TWFortuneFragment fragment = new TWFortuneFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    // Required empty public constructor
    @SuppressLint("ValidFragment")
    public TWFortuneFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_twfortune, container, false);
        // This call sits in onCreateView rather than onCreate, so it runs again each time the
        // fragment's view is recreated, not once per fragment.
        InstanceHolder.getInstance().register(this);

        // Each lookup must find an ImageView with that id in fragment_twfortune. A missing id
        // yields null, and the matching setOnClickListener call below then throws
        // NullPointerException.
        image_1 = (ImageView)rootView.findViewById(R.id.image_1);
        image_2 = (ImageView)rootView.findViewById(R.id.image_2);
        image_3 = (ImageView)rootView.findViewById(R.id.image_3);
        image_4 = (ImageView)rootView.findViewById(R.id.image_4);
        image_5 = (ImageView)rootView.findViewById(R.id.image_5);
        image_6 = (ImageView)rootView.findViewById(R.id.image_6);
        image_7 = (ImageView)rootView.findViewById(R.id.image_7);
        image_8 = (ImageView)rootView.findViewById(R.id.image_8);
        image_9 = (ImageView)rootView.findViewById(R.id.image_9);
        image_10 = (ImageView)rootView.findViewById(R.id.image_10);
        image_11 = (ImageView)rootView.findViewById(R.id.image_11);
        image_12 = (ImageView)rootView.findViewById(R.id.image_12);

        image_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All twelve listeners are identical apart from the "code" string.
                // TWfortuneActivity reads that string from its extras and sends it as the fortune
                // request parameter.
                Intent intent = new Intent(mParent, TWfortuneActivity.class);
                intent.putExtra("code", "aquarius");
                // Fragment.startActivity needs the fragment to be attached to a host when the
                // click arrives.
                startActivity(intent);
            }
        });

        image_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mParent, TWfortuneActivity.class);
                intent.putExtra("code", "pisces");
                startActivity(intent);
            }
        });

        image_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mParent, TWfortuneActivity.class);
                intent.putExtra("code", "aries");
                startActivity(intent);
            }
        });

        image_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mParent, TWfortuneActivity.class);
                intent.putExtra("code", "taurus");
                startActivity(intent);
            }
        });

        image_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mParent, TWfortuneActivity.class);
                intent.putExtra("code", "gemini");
                startActivity(intent);
            }
        });

        image_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mParent, TWfortuneActivity.class);
                intent.putExtra("code", "cancer");
                startActivity(intent);
            }
        });

        image_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mParent, TWfortuneActivity.class);
                intent.putExtra("code", "leo");
                startActivity(intent);
            }
        });

        image_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mParent, TWfortuneActivity.class);
                intent.putExtra("code", "virgo");
                startActivity(intent);
            }
        });

        image_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mParent, TWfortuneActivity.class);
                intent.putExtra("code", "libra");
                startActivity(intent);
            }
        });

        image_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mParent, TWfortuneActivity.class);
                intent.putExtra("code", "scorpio");
                startActivity(intent);
            }
        });


        image_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mParent, TWfortuneActivity.class);
                intent.putExtra("code", "sagittarius");
                startActivity(intent);
            }
        });

        image_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mParent, TWfortuneActivity.class);
                intent.putExtra("code", "capricorn");
                startActivity(intent);
            }
        });




        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
