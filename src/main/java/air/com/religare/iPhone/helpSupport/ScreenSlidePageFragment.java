/*
 * Shows one walkthrough image, loading the drawable id passed to its constructor into an ImageView
 * through Glide.
 */
package air.com.religare.iPhone.helpSupport;

import air.com.religare.iPhone.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public class ScreenSlidePageFragment extends Fragment {

    /**
     * Drawable id for this page; only the one-argument constructor sets it.
     */
    int resID;
    ImageView imgBackgroud;

    public ScreenSlidePageFragment() {

    }

    @SuppressLint("ValidFragment")
    public ScreenSlidePageFragment(int resID) {
        this.resID = resID;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_screen_slide, container, false);

        imgBackgroud = view.findViewById(R.id.img_background);
        // Glide ties the load to the activity's lifecycle, so the load is dropped if the activity
        // is destroyed first.
        Glide.with(getActivity()).load(resID).into(imgBackgroud);

        return view;
    }
}
