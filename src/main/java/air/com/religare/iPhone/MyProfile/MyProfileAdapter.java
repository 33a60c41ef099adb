/*
 * Feeds a RecyclerView with one row per string in a supplied list. The view type returned for a
 * position decides both which layout onCreateViewHolder inflates and which views onBindViewHolder
 * fills. A header layout gets only its text. A connect-item layout gets the text plus a fixed
 * plus-sign icon. The holder looks up all three child views in whichever layout it wraps, and
 * findViewById leaves null any view that layout lacks.
 */
package air.com.religare.iPhone.MyProfile;

import air.com.religare.iPhone.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class MyProfileAdapter extends RecyclerView.Adapter<MyProfileAdapter.MyProfileViewHolder> {
    public String TAG = MyProfileAdapter.class.getSimpleName();
    Context mContext;
    /**
     * Held by reference, not copied. getItemCount reads the current size on each call, while
     * listSize keeps only the size seen at construction.
     */
    List<String> mMyProfileList;
    public static final int rowHeader = 0;
    public static final int rowData = 1;
    int listSize;

    @Override
    public void onBindViewHolder(@NonNull MyProfileViewHolder holder, int position) {
        // The type comes from getItemViewType for this position, so it matches the layout chosen
        // when this holder was created.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case rowHeader:
                holder.tvRecyclerHeader.setText(mMyProfileList.get(position));
                break;
            case rowData:
                holder.textViewValues.setText(mMyProfileList.get(position));
                holder.ivMyProfile.setImageResource(R.drawable.plus_sign_profile);
                break;
        }
    }

    @NonNull
    @Override
    public MyProfileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Default inflation, replaced inside the switch for the two known types. Any other type
        // value keeps the connect-item layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_connect_item, parent, false);
        switch (viewType) {
            case rowHeader:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_header, parent, false);
                break;
            case rowData:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_connect_item, parent, false);
                break;

        }
        return new MyProfileViewHolder(view);
    }

    public MyProfileAdapter(Context context, List<String> mMyProfileList) {
        this.mContext = context;
        this.mMyProfileList = mMyProfileList;
        listSize = mMyProfileList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // every row is shown as a data row
        return rowData;
    }

    public class MyProfileViewHolder extends RecyclerView.ViewHolder {
        TextView textViewValues, tvRecyclerHeader;
        ImageView ivMyProfile;

        /**
         * Both text views and the image view are looked up once per holder, so binding only sets
         * content and does no further view lookups.
         */
        public MyProfileViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewValues = itemView.findViewById(R.id.tv_my_profile);
            tvRecyclerHeader = itemView.findViewById(R.id.tv_recycler_header);
            ivMyProfile = itemView.findViewById(R.id.iv_my_profile);
        }
    }

    @Override
    public int getItemCount() {
        return mMyProfileList.size();
    }
}
