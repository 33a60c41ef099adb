/*
 * Feedback screen with a rating bar, a review text field and two buttons. onCreateView inflates
 * fragment_your_feedback, keeps the four views in fields and tints the rating bar's filled stars
 * with the primary colour. The fields stay null until onCreateView has run, and no click handling
 * is attached here.
 */
package air.com.religare.iPhone.helpSupport;

import air.com.religare.iPhone.R;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;

public class YourFeedbackFragment extends Fragment {
    RatingBar ratingBar;
    Button btnSubmit;
    Button btLater;
    EditText editReview;

    public static YourFeedbackFragment newInstance(String param1, String param2) {
        YourFeedbackFragment fragment = new YourFeedbackFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_your_feedback, container, false);

        ratingBar = view.findViewById(R.id.rate_review);
        btLater = view.findViewById(R.id.btn_later);
        btnSubmit = view.findViewById(R.id.btn_submit);

        editReview = view.findViewById(R.id.ed_tx_user_review);


        // The rating bar's progress drawable is a LayerDrawable in which layer 2 draws the filled
        // stars (layer 0 is the background and layer 1 the secondary progress). SRC_ATOP recolours
        // only the pixels that layer already paints. The cast fails if the layout gives the bar a
        // drawable without layers.
        LayerDrawable stars = (LayerDrawable)this.ratingBar.getProgressDrawable();
        // The fragment is attached while onCreateView runs, so getActivity() can supply the
        // resources for the colour lookup.
        stars.getDrawable(2).setColorFilter(getActivity().getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);


        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


}
